/*
 * A callback with no parameters that has no effect when called.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewCallContentMultipleCallsNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
