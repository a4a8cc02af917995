/*
 * A parameterless callback whose invocation does nothing and returns Unit.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewCallContentMultipleCallsNoOp10 : () -> Unit {
    override fun invoke() = Unit
}
