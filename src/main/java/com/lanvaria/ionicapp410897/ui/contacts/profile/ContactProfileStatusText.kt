/*
 * Draws a single-line status label in an animated-visibility scope. It puts the current status
 * emoji in front when one is set. The colour reflects whether the model has a named current
 * status.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

@Composable
fun AnimatedVisibilityScope.ContactProfileStatusText(
    model: ContactProfileScreenModel,
    statusName: String
) {
    // When the emoji is non-blank, it is joined to the label with two spaces. For example, emoji E
    // and statusName "Away" give "E  Away". A null status or blank emoji shows "Away" alone.
    Text(
        text = if (!model.currentContactStatus?.emojiUtf16.isNullOrBlank()) {
            "${model.currentContactStatus?.emojiUtf16}  $statusName"
        } else {
            statusName
        },
        modifier = Modifier.padding(
            start = 8.dp,
            top = 4.dp,
            end = 8.dp,
            bottom = 4.dp
        ),
        color = if (!model.currentContactStatus?.name.isNullOrBlank()) {
            // The colour tests the model's status name, not the statusName argument. So with no
            // current status, the text still appears, but in the placeholder colour.
            PodiumDesignSystem.colors.text.primary.textBodyPrimary
        } else {
            PodiumDesignSystem.colors.text.primary.textPlaceHolder
        },
        style = MaterialTheme.typography.body1,
        letterSpacing = 0.25.sp,
        lineHeight = 15.sp,
        maxLines = 1
    )
}
