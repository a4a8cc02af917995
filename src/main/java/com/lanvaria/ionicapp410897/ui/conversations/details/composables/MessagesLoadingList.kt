/*
 * Draws a static placeholder for a conversation's message list while it loads, built from shimmer
 * blocks shaped like chat bubbles. Two row composables each draw one placeholder bubble, and
 * MessagesLoadingList stacks them in alternating order at the bottom of its space.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.ui.common.LoadingShimmer
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

/**
 * Draws a 24dp avatar block and a 206x32dp bubble; the 4dp bottom-start corner is the bubble's
 * tail beside the avatar.
 */
@Composable
fun InboundLoadingRow() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The row is 32dp tall, so bottom alignment puts the 24dp avatar 8dp down, level with the
        // bubble's bottom edge.
        LoadingShimmer(
            modifier = Modifier
                .size(24.dp)
                .clip(RoundedCornerShape(6.dp))
                .align(Alignment.Bottom)
        )
        Spacer(modifier = Modifier.width(4.dp))
        LoadingShimmer(
            modifier = Modifier
                .size(width = 206.dp, height = 32.dp)
                .clip(RoundedCornerShape(16.dp, 16.dp, 16.dp, 4.dp))
        )
    }
}

/**
 * Draws one 232x92dp bubble with no avatar and no Row wrapper.
 */
@Composable
fun OutboundLoadingRow() {
    // Right-to-left layout mirrors the row so the outbound bubble sits on the opposite side
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // Under Rtl the 4dp bottomStart corner falls at the bottom-right, so the tail points
            // the other way from the inbound bubble's.
            LoadingShimmer(
                modifier = Modifier
                    .size(width = 232.dp, height = 92.dp)
                    .clip(RoundedCornerShape(16.dp, 16.dp, 16.dp, 4.dp))
            )
    }
}

@Composable
fun MessagesLoadingList(modifier: Modifier = Modifier) {
    Box (
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Bottom alignment overrides the Box's TopStart, so the stack of about 312dp (32+92+32+92
        // plus four 16dp gaps) sits against the bottom edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            InboundLoadingRow()
            Spacer(modifier = Modifier.height(16.dp))
            OutboundLoadingRow()
            Spacer(modifier = Modifier.height(16.dp))
            InboundLoadingRow()
            Spacer(modifier = Modifier.height(16.dp))
            OutboundLoadingRow()
            // This trailing gap leaves 16dp below the last bubble.
            Spacer(modifier = Modifier.height(16.dp))

        }

    }
}

/**
 * The fixed 320dp width shows how the 206dp and 232dp bubbles fit a narrow screen.
 */
@Preview(showBackground = true, widthDp = 320)
@Composable
fun MessagesLoadingListPreview() {
    AppTheme { MessagesLoadingList() }
}
