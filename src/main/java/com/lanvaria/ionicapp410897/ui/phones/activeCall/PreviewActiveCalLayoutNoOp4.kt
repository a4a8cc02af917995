/*
 * A stateless callback with no arguments that simply returns Unit.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewActiveCalLayoutNoOp4 : () -> Unit {
    override fun invoke() = Unit
}
