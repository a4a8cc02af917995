/*
 * A no-argument callback whose empty body makes every invocation a no-op.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewCallContentMultipleCallsNoOp5 : () -> Unit {
    override fun invoke() = Unit
}
