package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.cos
import kotlin.math.sin
import kotlin.time.Duration

@Composable
fun Modifier.delayedVisibility(delay: Duration): Modifier {
    var show by remember { mutableStateOf(false) }
    // Keyed on Unit, so the delay starts once when this enters composition and is not restarted by
    // recomposition, even with a new delay.
    LaunchedEffect(Unit) {
        launch {
            delay(delay)
            show = true
        }
    }
    return this.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)

        // Space is reserved right away; the content is only placed once the delay has passed
        layout(placeable.width, placeable.height) {
            // Reading show only in placement means its flip re-runs placement, not measurement.
            if (show) {
                placeable.placeRelative(0, 0)
            }
        }
    }
}

/**
 * A linear gradient through the centre at [angle] degrees (0 runs left to right, counter-clockwise as
 * the angle grows), drawn behind the content.
 */
fun Modifier.gradientBackground(colors: List<Color>, angle: Float): Modifier = drawBehind {
    val radians = Math.toRadians(angle.toDouble())
    val half = Offset(
        (cos(radians) * size.width / 2).toFloat(),
        (-sin(radians) * size.height / 2).toFloat()
    )
    drawRect(Brush.linearGradient(colors, start = center - half, end = center + half))
}
