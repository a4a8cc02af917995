/*
 * Fills a path with a downward-pointing triangle that spans the full width and height of the given
 * size.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

/** Builds a downward-pointing triangle path. */
private object TriangleShape : (Path, Size, LayoutDirection) -> Unit {
    /**
     * It starts from the path's current point, so the path must begin at (0, 0).
     */
    override fun invoke(
        path: Path,
        size: Size,
        direction: LayoutDirection
    ) {
        val width = size.width
        // For a size of 100 by 40, the path runs to (50, 40), then (100, 0), then back to (0, 0).
        path.lineTo(width / 2f, size.height)
        path.lineTo(width, 0f)
        path.lineTo(0f, 0f)
    }
}
