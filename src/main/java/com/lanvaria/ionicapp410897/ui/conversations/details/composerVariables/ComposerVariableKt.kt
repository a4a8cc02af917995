/*
 * Adds an inflate extension to Compose Rect.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables

import androidx.compose.ui.geometry.Rect

/**
 * Horizontal delta moves left and right, vertical delta moves top and bottom, so
 * (0,0,10,10).inflate(2f, 1f) gives (-1,-2,11,12).
 */
fun Rect.inflate(verticalDelta: Float, horizontalDelta: Float) = Rect(
    left = left - horizontalDelta,
    top = top - verticalDelta,
    right = right + horizontalDelta,
    bottom = bottom + verticalDelta
)
