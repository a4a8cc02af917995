/*
 * Displays one transfer item as a horizontal row: an icon clipped to rounded corners, then a
 * column with the item's name and an optional subtitle below it, vertically centred against the
 * icon.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvaria.ionicapp410897.common.composables.IconBox
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

/**
 * A row showing an item icon next to its name and, when not blank, a subtitle.
 */
@Composable
fun TransferItemRow(
    modifier: Modifier = Modifier,
    painter: Painter,
    name: String,
    displaySubtitle: String
) {
    // The caller's modifier is applied first, so the 16dp horizontal and 8dp vertical padding sits
    // inside whatever size or background the caller sets.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 8dp rounded clip is passed through the modifier given to IconBox.
        IconBox(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp)),
            painter = painter
        )

        // Fixed 8dp gap between the icon and the text column.
        Spacer(modifier = Modifier.width(8.dp))

        Column {
            // Name and subtitle share the 14sp size and differ only in weight (500 against 400)
            // and colour (primary against secondary body text).
            Text(
                text = name,
                color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight(500)
            )
            // A blank subtitle, such as "" or "  ", skips both the spacer and the text, so the row
            // shows only the name.
            if (displaySubtitle.isNotBlank()) {
                Spacer(modifier = Modifier.height(1.dp))
                Text(
                    text = displaySubtitle,
                    color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400)
                )
            }
        }
    }
}

/**
 * Renders the row inside AppTheme, with a plain gray ColorPainter filling the icon slot and both
 * text lines shown.
 */
@Preview
@Composable
private fun TransferItemRowPreview(modifier: Modifier = Modifier) {
    AppTheme {
        TransferItemRow(
            painter = ColorPainter(Color.Gray),
            name = "Sample item",
            displaySubtitle = "Sample subtitle"
        )
    }
}
