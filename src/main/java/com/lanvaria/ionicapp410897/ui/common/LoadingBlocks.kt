/*
 * Draws skeleton placeholders inside a Column while content loads: each block is a full-width
 * shimmer bar over a half-width one, both 12dp tall with 4dp corners, and LoadingBlocks stacks
 * several blocks.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

@Composable
fun ColumnScope.LoadingBlocks(count: Int = 3) {
    // With count 3 this draws blocks 1, 2 and 3, with a 16dp spacer after the first two only; a
    // count of 0 or less gives an empty range and draws nothing.
    for (i in 1..count) {
        LoadingBlock()
        if (i != count) {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Composable
fun ColumnScope.LoadingBlock() {
    LoadingShimmer(
        modifier = Modifier
            .fillMaxWidth()
            .height(12.dp)
            .clip(RoundedCornerShape(4.dp)),
        loadColor = PodiumDesignSystem.colors.surface.sheetAndModals.skeletonLoad,
        backgroundColor = PodiumDesignSystem.colors.surface.primary.pageBackground
    )
    Row(
        modifier = Modifier.padding(top = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This bar and the spacer below each weigh 1f, so each takes half the row's width.
        LoadingShimmer(
            modifier = Modifier
                .height(12.dp)
                .weight(1f)
                .clip(RoundedCornerShape(4.dp)),
            loadColor = PodiumDesignSystem.colors.surface.sheetAndModals.skeletonLoad,
            backgroundColor = PodiumDesignSystem.colors.surface.primary.pageBackground
        )
        Spacer(Modifier.weight(1f))
    }
}
