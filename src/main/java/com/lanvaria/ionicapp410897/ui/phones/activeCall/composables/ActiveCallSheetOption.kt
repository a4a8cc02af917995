/*
 * Draws one tappable option row for the active-call sheet, with a tinted icon and a white label
 * inside a full-width 44dp row. Tapping the row hands the caller's onClick to a coroutine scope
 * tied to this composable.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

import kotlinx.coroutines.launch

@Composable
fun ActiveCallSheetOption(
    modifier: Modifier = Modifier,
    text: String,
    painter: Painter,
    onClick: () -> Unit,
    contentDescription: String
) {
    // The scope is tied to this composable's place in the composition, so its coroutines are
    // cancelled when the row leaves the screen.
    val composeScope = rememberCoroutineScope()
    Row(
        modifier = modifier
            .clickable {
                // onClick runs inside a launched coroutine, not directly in the click handler.
                composeScope.launch {
                    onClick()
                }
            }
            .fillMaxWidth()
            .height(44.dp)
            .semantics {
                // Screen readers announce contentDescription for the whole row.
                this.contentDescription = contentDescription
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The outer row centers this group vertically in the 44dp height, while the icon and label
        // are top-aligned with each other.
        Row(verticalAlignment = Alignment.Top) {
            // A null description keeps the icon from being announced separately from the row's own
            // description.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 20.dp)
                    .size(20.dp),
                tint = ExtendedPodiumTheme.colors.silverLight
            )

            // The label starts 52dp from the row's start edge: 20dp of icon padding, plus the 20dp
            // icon, plus this 12dp.
            Text(
                text = text,
                modifier = Modifier
                    .padding(start = 12.dp),
                color = Color.White,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
