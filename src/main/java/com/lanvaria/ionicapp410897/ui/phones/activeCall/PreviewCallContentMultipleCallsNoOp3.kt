/*
 * A stateless parameterless callback that returns Unit immediately, doing nothing.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewCallContentMultipleCallsNoOp3 : () -> Unit {
    override fun invoke() = Unit
}
