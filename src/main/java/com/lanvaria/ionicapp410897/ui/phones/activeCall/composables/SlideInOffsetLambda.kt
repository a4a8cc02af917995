/*
 * Returns full height, so entering content starts one height below.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

internal object SlideInOffsetLambda : (Int) -> Int {
    override fun invoke(fullHeight: Int) = fullHeight
}
