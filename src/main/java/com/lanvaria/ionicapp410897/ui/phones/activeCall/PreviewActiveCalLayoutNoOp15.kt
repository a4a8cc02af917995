/*
 * A no-argument callback whose invoke body is empty and returns Unit.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewActiveCalLayoutNoOp15 : () -> Unit {
    override fun invoke() = Unit
}
