/*
 * Converts an animated vertical Dp offset into a pixel IntOffset whose x is always zero.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

private class ActiveCallScreenCallContentOffset(
    private val animatedOffsetY: State<Dp>
) : (Density) -> IntOffset {
    /**
     * Reads the State on every call, so each invocation uses the current animated value rather
     * than the one at construction.
     */
    override fun invoke(density: Density): IntOffset =
        IntOffset(
            x = 0,
            y = density.roundToPx(animatedOffsetY.value)
        )
}
