/*
 * Draws a full-width, rounded, tappable bar with a search icon and a "search" label that runs the
 * given callback on tap instead of taking text input. The two preview functions render the bar
 * inside AppTheme with an empty callback, and the bar takes its colours and typography from
 * ExtendedPodiumTheme.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun LightSearchBarButtonPreview() {
    AppTheme {
        SearchBarButton(
            onClick = {},
        )
    }
}

@Composable
fun DarkSearchBarButtonPreview() {
    AppTheme {
        SearchBarButton(onClick = {})
    }
}

@Composable
fun SearchBarButton(
    onClick: () -> Unit
) {
    // The string is read here, outside the semantics block, because stringResource is composable
    // and the semantics lambda is not.
    val contentDescription = stringResource(R.string.inbox_search_bar_description)
    // Order matters: the padding comes before clip and background, so the 16 dp margins stay
    // unfilled, and clip comes before background and clickable, so both the fill and the touch
    // ripple follow the 8 dp corners.
    Row(
        modifier = Modifier
            .semantics {
                // Without "this.", the name would refer to the local val rather than the semantics
                // property.
                this.contentDescription = contentDescription
            }
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .height(40.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(ExtendedPodiumTheme.colors.searchBarBackground)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Leading 12 dp inset from the bar's rounded left edge.
        Spacer(modifier = Modifier.width(12.dp))

        // The icon has no description of its own because the row's semantics already describe the
        // whole bar. The row aligns its children to the top, so the icon and the text each center
        // themselves within the 40 dp height.
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .size(20.dp),
            tint = ExtendedPodiumTheme.colors.podiumBodyGray,
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically),
            text = stringResource(id = R.string.search),
            style = ExtendedPodiumTheme.typography.composerHintText
        )

    }
}
