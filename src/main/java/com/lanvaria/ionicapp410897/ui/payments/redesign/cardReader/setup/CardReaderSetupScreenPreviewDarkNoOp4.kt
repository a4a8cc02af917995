/*
 * Singleton callback with an empty body, passed where () -> Unit is needed.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

internal object CardReaderSetupScreenPreviewDarkNoOp4 : () -> Unit {
  override fun invoke() {
    // NO-OP
  }
}
