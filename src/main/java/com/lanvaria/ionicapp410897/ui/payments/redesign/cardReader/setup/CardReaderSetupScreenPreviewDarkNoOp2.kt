/*
 * Singleton function object that ignores every call to invoke.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

internal object CardReaderSetupScreenPreviewDarkNoOp2 : () -> Unit {
  override fun invoke() {
    // NO-OP
  }
}
