/*
 * Shows a call length as text, in the style and colour the caller passes.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.lanvaria.ionicapp410897.utils.Utils
import kotlin.time.Duration

// A duration as m:ss, e.g. 876 seconds as 14:36.
@Composable
fun DurationText(duration: Duration, style: TextStyle, color: Color) {
    // The formatter takes an Int of whole seconds, so any fraction of a second is dropped.
    Text(text = Utils.secondsToMinutes(duration.inWholeSeconds.toInt()), style = style, color = color)
}
