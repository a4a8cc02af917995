/*
 * Singleton () -> Unit whose invoke does nothing when called.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

internal object CardReaderSetupScreenPreviewDarkNoOp1 : () -> Unit {
  override fun invoke() {
    // NO-OP
  }
}
