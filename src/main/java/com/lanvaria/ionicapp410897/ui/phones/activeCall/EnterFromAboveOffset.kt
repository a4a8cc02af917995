/*
 * Returns -fullHeight, so content starts one full height above: 300 gives -300.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

internal object EnterFromAboveOffset : Function1<Int, Int> {
    override fun invoke(fullHeight: Int): Int = -fullHeight
}
