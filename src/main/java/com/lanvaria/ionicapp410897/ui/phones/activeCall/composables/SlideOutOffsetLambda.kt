/*
 * Returns full height, so exiting content ends one height below.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

internal object SlideOutOffsetLambda : (Int) -> Int {
    override fun invoke(fullHeight: Int) = fullHeight
}
