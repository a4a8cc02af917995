/*
 * Contract for recolouring the status and navigation bars while a fragment is shown, optionally
 * keeping the colours through pauses.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.fragment.app.Fragment

import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
interface NativeBarsPainter {

    fun enableCustomNativeBarColors(owner: Fragment, applyOnNavBar: Boolean = true, applyOnStatusBar: Boolean = true)
    fun keepCustomNativeBarColorsOnPause(keepOnPause: Boolean)

}
