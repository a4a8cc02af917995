/*
 * Singleton () -> Unit whose invoke returns at once, doing nothing.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

internal object CardReaderSetupScreenPreviewNoOp1 : () -> Unit {
    override fun invoke() {
    }
}
