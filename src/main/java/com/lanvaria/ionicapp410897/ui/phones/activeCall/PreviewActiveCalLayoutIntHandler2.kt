/*
 * A stateless callback that accepts any Int and ignores it completely.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewActiveCalLayoutIntHandler2 : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
