package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.ui.common.LoadingShimmer
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

// The loading placeholder layout and the preview wrappers that show the search screen in the app theme.

@Composable
private fun LoadingSearch() {
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Draws three identical placeholder cards, whatever the number of results will be.
        repeat(3) {
            // Modifier order sets the box: the 12dp bottom padding sits outside the border and
            // spaces the cards, while the 16dp padding after the border is inner space around the
            // content. Swapping them would move the border.
            Row(
                Modifier
                    .padding(bottom = 12.dp)
                    .border(
                        width = 1.dp,
                        color = PodiumDesignSystem.colors.surface.primary.containerBackground,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(16.dp),
                Arrangement.Start,
                Alignment.Top
            ) {
                // The end padding comes before size and clip, so the 8dp gap stays outside the
                // clipped 32dp square and is not rounded or shimmered.
                LoadingShimmer(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(32.dp)
                        .clip(RoundedCornerShape(8.dp))
                )
                // fillMaxWidth here takes only the width the Row has left after the 40dp icon slot
                // (32dp plus 8dp gap).
                Column(
                    Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The first line spans 60% of the width, so it reads as a shorter title above
                    // two full-width lines.
                    LoadingShimmer(
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .fillMaxWidth(0.6f)
                            .height(14.dp)
                            .clip(RoundedCornerShape(4.dp))
                    )
                    LoadingShimmer(
                        modifier = Modifier
                            .padding(bottom = 4.dp)
                            .fillMaxWidth()
                            .height(14.dp)
                            .clip(RoundedCornerShape(4.dp))
                    )
                    LoadingShimmer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(14.dp)
                            .clip(RoundedCornerShape(4.dp))
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun SearchScreenPreview() {
    AppTheme {
        SearchScreen(
            searchState = SearchState.Initial,
            onSearch = {},
            onSearchHistoryItemClick = {},
            onSearchHistoryItemDelete = {},
        )
    }
}

@Preview
@Composable
fun SearchResultsPreview() {
    AppTheme {
        SearchScreen(
            searchState = SearchState.Results(rememberLazyListState()),
            onSearch = {},
            onSearchHistoryItemClick = {},
            onSearchHistoryItemDelete = {},
        )
    }
}

@Preview
@Composable
fun LoadingSearchPreview() {
    AppTheme {
        SearchScreen(
            searchState = SearchState.Loading,
            onSearch = {},
            onSearchHistoryItemClick = {},
            onSearchHistoryItemDelete = {},
        )
    }
}
