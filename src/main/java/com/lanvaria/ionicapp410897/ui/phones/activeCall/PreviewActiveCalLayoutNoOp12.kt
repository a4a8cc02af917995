/*
 * A parameterless callback that performs no work when it is called.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewActiveCalLayoutNoOp12 : () -> Unit {
    override fun invoke() = Unit
}
