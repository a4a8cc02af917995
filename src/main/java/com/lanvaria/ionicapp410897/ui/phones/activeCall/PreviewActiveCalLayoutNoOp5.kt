/*
 * A no-argument callback that performs nothing and returns Unit.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewActiveCalLayoutNoOp5 : () -> Unit {
    override fun invoke() = Unit
}
