/*
 * Singleton (String) -> Unit callback that ignores the given text and returns.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

internal object MultipleCallsStringCallback9 : (String) -> Unit {
    override fun invoke(it: String) {}
}
