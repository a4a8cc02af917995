/*
 * A stateless no-argument callback; calling it changes nothing and returns Unit.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewActiveCalLayoutNoOp11 : () -> Unit {
    override fun invoke() = Unit
}
