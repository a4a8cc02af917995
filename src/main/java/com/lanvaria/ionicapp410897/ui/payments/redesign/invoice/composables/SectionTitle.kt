/*
 * Draws a section heading as one line of subtitle2 text in a fixed-height row indented from the
 * start edge. When hasError is true, the heading uses the theme's error color.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SectionTitle(title: String, hasError: Boolean = false) {
    // The height is applied before the padding, so the 40dp includes the 8dp top inset. That
    // leaves 32dp in which the text is vertically centered.
    Row(
        modifier = Modifier
            .height(40.dp)
            .padding(start = 16.dp, top = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the color is overridden on the error path; font size, weight and spacing stay those
        // of subtitle2.
        val style = if(hasError){
            MaterialTheme.typography.subtitle2.copy(
                color = MaterialTheme.colors.error
            )
        } else {
            MaterialTheme.typography.subtitle2
        }
        Text(
            text = title,
            style = style
        )
    }
}
