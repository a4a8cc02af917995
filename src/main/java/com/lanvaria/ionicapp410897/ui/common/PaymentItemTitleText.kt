/*
 * Draws a single-line, medium-weight subtitle1 title in the surface content color, and adds a
 * preview that shows it on a background.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun PaymentItemTitleText(
    text: String
) {
    // Longer text is cut to one line ending in an ellipsis. No modifier is accepted, so callers
    // cannot change the fixed 5 dp bottom padding.
    Text(
        text = text,
        style = MaterialTheme.typography.subtitle1,
        modifier = Modifier.padding(bottom = 5.dp),
        color = MaterialTheme.colors.onSurface,
        fontWeight = FontWeight.Medium,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Preview(showBackground = true)
@Composable
private fun PaymentItemTitlePreview() {
    PaymentItemTitleText(text = "Fake title")
}
