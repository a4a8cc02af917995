/*
 * A parameterless callback whose invocation has no effect and returns Unit.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewActiveCalLayoutNoOp10 : () -> Unit {
    override fun invoke() = Unit
}
