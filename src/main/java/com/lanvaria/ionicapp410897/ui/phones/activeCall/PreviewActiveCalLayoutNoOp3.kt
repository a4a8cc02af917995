/*
 * A parameterless callback that has no effect whenever it is invoked.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewActiveCalLayoutNoOp3 : () -> Unit {
    override fun invoke() = Unit
}
