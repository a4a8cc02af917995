/*
 * Stateless () -> Unit object; invoking it has no effect.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

internal object CardReaderSetupScreenPreviewBluetoothNoOp3 : () -> Unit {
  override fun invoke() {
    // NO-OP
  }
}
