/*
 * Draws a lazy-list item holding one outlined button that calls onViewAllTemplates when clicked.
 * The label text comes from a string resource, and every color and text style comes from
 * ExtendedPodiumTheme.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

private class EmptyConversationViewAllItem(
    private val onViewAllTemplates: () -> Unit
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // The row fills the full width, so centered arrangement places the button in the
        // horizontal middle of the list.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The border and the background both use the theme surface color, so the outline
            // blends into the fill instead of standing out as a separate edge.
            OutlinedButton(
                onClick = onViewAllTemplates,
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.dp, ExtendedPodiumTheme.colors.surface),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ExtendedPodiumTheme.colors.surface
                )
            ) {
                // The caption uses the medium label style and the secondary text color, which sets
                // it apart from the surface-colored button behind it.
                Text(
                    text = stringResource(id = R.string.all_templates),
                    style = ExtendedPodiumTheme.typography.label.medium,
                    color = ExtendedPodiumTheme.colors.textSecondary
                )
            }
        }
    }
}
