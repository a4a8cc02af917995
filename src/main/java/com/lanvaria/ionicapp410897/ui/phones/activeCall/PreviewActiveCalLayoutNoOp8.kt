/*
 * A callback taking no arguments whose invocation does nothing at all.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewActiveCalLayoutNoOp8 : () -> Unit {
    override fun invoke() = Unit
}
