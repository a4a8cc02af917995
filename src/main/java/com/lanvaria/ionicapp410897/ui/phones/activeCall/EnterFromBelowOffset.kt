/*
 * Returns fullHeight unchanged, so content starts one full height below: 300 gives 300.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

internal object EnterFromBelowOffset : Function1<Int, Int> {
    override fun invoke(fullHeight: Int): Int = fullHeight
}
