/*
 * Shows a one-row typing banner for a conversation. When several people are typing it shows a
 * group icon and a generic message. Otherwise it shows the typist's avatar and a message built
 * from their first name. Three dots follow, each fading in and out forever. All dot animation
 * state lives in one infinite transition that is remembered across recompositions, and four
 * previews cover the single and multiple modes.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.AssignedUserAvatar
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

@Composable
fun TypingIndicator(
    firstName: String?,
    lastName: String?,
    avatarUrl: String? = null,
    isMultiple: Boolean
) {
    // In single mode with a null or blank first name, nothing is drawn, so the name-based message
    // never appears without a name. In multiple mode the names are not used for the text.
    if (!isMultiple && firstName.isNullOrBlank()) return

    // The `?: ""` fallback only satisfies the nullable type, because the early return above
    // guarantees a non-blank name in this branch.
    val typingText =
        if (isMultiple) stringResource(id = R.string.many_people_are_typing)
        else stringResource(id = R.string.name_is_typing, firstName ?: "")

    // One transition gives all three dots a shared clock, and it keeps running for as long as this
    // composable stays in composition.
    val infiniteTransition = rememberInfiniteTransition()

    // Three dots fading in and out with staggered durations and offsets
    val alpha1 = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // The shorter periods and start delays make the dots drift apart. For example, the first dot
    // reaches full opacity at 1000 ms, the second starts at 100 ms and takes 900 ms (100 + 900 =
    // 1000), and the third starts at 200 ms and takes 800 ms. So all three peak together on the
    // first pass and fall out of step afterwards.
    val alpha2 = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 900, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = StartOffset(100)
        )
    )

    val alpha3 = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = StartOffset(200)
        )
    )

    // The row has a fixed height of 46 dp, and the icon or avatar, message and dots are centred
    // vertically in a single left-aligned line.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isMultiple) {
            Icon(
                modifier = Modifier
                    .padding(start = 16.dp, end = 4.dp)
                    .size(18.dp),
                painter = painterResource(id = R.drawable.ic_user_group),
                contentDescription = null,
                tint = MaterialTheme.colors.onBackground
            )
        } else {
            // The avatar URL may be null. In that case the avatar component receives only the
            // names to work with.
            AssignedUserAvatar(
                modifier = Modifier.padding(start = 16.dp, end = 4.dp),
                avatarUrl = avatarUrl,
                fullName = firstName + " " + lastName,
                firstName = firstName,
                lastName = lastName
            )
        }

        Text(
            text = typingText,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.caption
        )
        // Reading each animated value here, during composition, makes the row recompose on every
        // animation frame.
        Text(
            text = ".",
            modifier = Modifier.alpha(alpha1.value),
        )
        Text(
            text = ".",
            modifier = Modifier.alpha(alpha2.value),
        )
        Text(
            text = ".",
            modifier = Modifier.alpha(alpha3.value),
        )
    }
}

/**
 * Previews the single-typist layout with an avatar and a name-based message.
 */
@Preview
@Composable
private fun TypingIndicatorPreview() {
    AppTheme {
        TypingIndicator(
            firstName = "MyName",
            lastName = "MyLastName",
            avatarUrl = null,
            isMultiple = false
        )
    }
}

/**
 * Previews multiple mode: the names are passed but only the group icon and generic message appear.
 */
@Preview
@Composable
private fun TypingIndicatorPreview_multiple() {
    AppTheme {
        TypingIndicator(
            firstName = "MyName",
            lastName = "MyLastName",
            avatarUrl = null,
            isMultiple = true
        )
    }
}

/**
 * Uses the same arguments and theme wrapper as the first preview.
 */
@Preview
@Composable
private fun TypingIndicatorPreview_dark() {
    AppTheme {
        TypingIndicator(
            firstName = "MyName",
            lastName = "MyLastName",
            avatarUrl = null,
            isMultiple = false
        )
    }
}

/**
 * Uses the same arguments and theme wrapper as the multiple-mode preview.
 */
@Preview
@Composable
private fun TypingIndicatorPreview_multiple_dark() {
    AppTheme {
        TypingIndicator(
            firstName = "MyName",
            lastName = "MyLastName",
            avatarUrl = null,
            isMultiple = true
        )
    }
}
