/*
 * A stateless no-argument callback; each call is a no-op.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewActiveCalLayoutNoOp19 : () -> Unit {
    override fun invoke() = Unit
}
