/*
 * Returns its Int argument unchanged, used as a full-height slide-in offset.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

internal object IntIdentityFunction : (Int) -> Int {
    override fun invoke(value: Int): Int = value
}
