/*
 * A stateless parameterless callback; invoking it has no observable effect.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewActiveCalLayoutNoOp6 : () -> Unit {
    override fun invoke() = Unit
}
