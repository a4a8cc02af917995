/*
 * Singleton no-argument callback that does nothing; the on-hold preview passes it along.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

internal object OnHoldNoOp8 : () -> Unit {
    override fun invoke() {}
}
