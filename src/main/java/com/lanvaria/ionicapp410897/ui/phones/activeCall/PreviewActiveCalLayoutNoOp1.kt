/*
 * A stateless callback with no parameters that does nothing when invoked.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewActiveCalLayoutNoOp1 : () -> Unit {
    override fun invoke() = Unit
}
