/*
 * A stateless no-argument callback that returns Unit without doing anything.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewActiveCalLayoutNoOp9 : () -> Unit {
    override fun invoke() = Unit
}
