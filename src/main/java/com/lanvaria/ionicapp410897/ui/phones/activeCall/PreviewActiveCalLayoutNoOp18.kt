/*
 * A parameterless callback that returns Unit immediately, doing no work.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewActiveCalLayoutNoOp18 : () -> Unit {
    override fun invoke() = Unit
}
