/*
 * A stateless callback that takes an Int and discards it unused.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewCallContentMultipleCallsIntHandler4 : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
