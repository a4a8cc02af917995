/*
 * A stateless no-argument callback; every call is a no-op.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewCallContentMultipleCallsNoOp11 : () -> Unit {
    override fun invoke() = Unit
}
