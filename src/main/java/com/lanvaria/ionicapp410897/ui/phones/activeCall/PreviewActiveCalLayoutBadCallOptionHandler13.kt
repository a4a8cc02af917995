/*
 * A stateless callback that accepts any BadCallOption and does nothing with it.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewActiveCalLayoutBadCallOptionHandler13 : (BadCallOption) -> Unit {
    override fun invoke(it: BadCallOption) = Unit
}
