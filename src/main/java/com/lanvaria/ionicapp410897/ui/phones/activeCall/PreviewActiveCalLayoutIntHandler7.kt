/*
 * A stateless callback that takes an Int, ignores it and returns Unit.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewActiveCalLayoutIntHandler7 : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
