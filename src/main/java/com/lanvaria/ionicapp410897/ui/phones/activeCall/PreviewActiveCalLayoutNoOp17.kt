/*
 * A stateless callback taking no arguments and producing no side effects.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewActiveCalLayoutNoOp17 : () -> Unit {
    override fun invoke() = Unit
}
