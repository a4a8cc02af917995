/*
 * Lays out a full-width, fixed-height row whose whole area reacts to clicks, with content on the
 * left and optional content pushed to the right edge. Two previews render it with empty content
 * inside the app theme.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

/**
 * A row that is clickable
 */
@Composable
fun ClickableRow(
    leftContent: @Composable RowScope.() -> Unit,
    rightContent: (@Composable RowScope.() -> Unit)? = null,
    height: Dp = 40.dp,
    paddingValues: PaddingValues = PaddingValues(horizontal = 16.dp),
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Clickable comes before padding, so the touch target and ripple also cover the padded edges,
    // while the padding only insets the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(paddingValues),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leftContent()
        // With no right content, no spacer is added and the left content simply sits at the start.
        rightContent?.let {
            // The spacer takes up the leftover width, which pushes the right content to the
            // trailing edge.
            Spacer(Modifier.fillMaxWidth().weight(1f, fill = false))
            rightContent()
        }
    }
}

@Preview(name = "Clickable row")
@Composable
private fun ClickableRowPreview() {
    AppTheme {
        ClickableRow(leftContent = {}, rightContent = {}, onClick = {})
    }
}

@Preview(name = "Clickable row (dark)")
@Composable
private fun ClickableRowPreview_dark() {
    AppTheme {
        ClickableRow(leftContent = {}, rightContent = {}, onClick = {})
    }
}
