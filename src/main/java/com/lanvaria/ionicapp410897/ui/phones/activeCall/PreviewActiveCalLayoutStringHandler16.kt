/*
 * A stateless callback that accepts any String and ignores it entirely.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewActiveCalLayoutStringHandler16 : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
