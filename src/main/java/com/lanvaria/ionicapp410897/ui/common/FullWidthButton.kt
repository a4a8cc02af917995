/*
 * Renders a 44dp-tall row that spans the full width and acts as one clickable button, with a
 * leading icon and a label tinted the same color. The semantics block puts
 * accessibilityDescription on the row itself, while the icon's own description is null.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

@Composable
fun FullWidthButton(
    text: String,
    icon: Painter,
    color: Color,
    accessibilityDescription: String,
    onClick: () -> Unit
) {
    Row(modifier =
        Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clickable(onClick = onClick)
            .semantics {
                contentDescription = accessibilityDescription
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(24.dp)
                .align(alignment = Alignment.CenterVertically),
            tint = color
        )
        // The label starts 12dp after the icon, and the icon itself is inset 16dp from the row's
        // start edge.
        Text(
            text = text,
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(start = 12.dp),
            color = color,
            style = MaterialTheme.typography.subtitle1
        )
    }
}
