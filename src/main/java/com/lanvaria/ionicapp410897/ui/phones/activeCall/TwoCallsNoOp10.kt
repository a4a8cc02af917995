/*
 * Stateless singleton callback that takes no argument and does nothing.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

internal object TwoCallsNoOp10 : () -> Unit {
    override fun invoke() {}
}
