/*
 * Singleton (Int) -> Unit callback that discards the given integer and returns.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

internal object OnHoldNoOpInt4 : (Int) -> Unit {
    override fun invoke(i: Int) {}
}
