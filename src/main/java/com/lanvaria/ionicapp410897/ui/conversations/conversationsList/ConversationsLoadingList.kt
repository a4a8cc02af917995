/*
 * Draws a loading placeholder for the conversations list: a column of ten identical rows, each
 * made of shimmer blocks shaped like an avatar beside two lines of text. ConversationsLoadingList
 * repeats ConversationLoading with fixed gaps, and the preview wraps it in AppTheme so it renders
 * with the app's styling.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.ui.common.LoadingShimmer
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

@Composable
@Preview
fun ConversationsLoadingListPreview() {
    AppTheme {
        ConversationsLoadingList()
    }
}

@Composable
fun ConversationsLoadingList(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The row count is fixed at ten whatever the screen height, and the loop index is unused;
        // since a 32dp gap follows every row, the list ends with a trailing gap.
        for (i in 1..10) {
            ConversationLoading()
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

@Composable
fun ConversationLoading() {
    Row(
        modifier = Modifier
            .padding(horizontal = 28.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A 32dp square with 8dp rounded corners stands in for the avatar; clipping after sizing
        // makes the rounded shape follow the sized bounds.
        LoadingShimmer(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp))
        )
        Spacer(modifier = Modifier.width(4.dp))
        // With no width set, the column takes the width left in the row, so the second bar's
        // fillMaxWidth stretches across what remains after the 32dp block and the 4dp gap.
        val column = Modifier
        Column(
            modifier = column,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A fixed 172dp by 12dp bar gives a shorter first line above the full-width second
            // one.
            LoadingShimmer(
                modifier = Modifier
                    .size(172.dp,12.dp)
                    .clip(RoundedCornerShape(4.dp))
            )
            Spacer(modifier = Modifier.height(6.dp))
            LoadingShimmer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(12.dp)
                    .clip(RoundedCornerShape(4.dp))
            )
        }
    }
}
