/*
 * Singleton function object with an empty invoke, for a no-op callback.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

internal object CardReaderSetupScreenPreviewNoOp2 : () -> Unit {
    override fun invoke() {
    }
}
