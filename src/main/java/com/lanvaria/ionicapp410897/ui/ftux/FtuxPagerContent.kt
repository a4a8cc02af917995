/*
 * Shows the onboarding screens in a horizontal pager, one page per list entry. Each FTUXPage
 * receives its entry, the shared pager state, its index, the tracking callback and the scope.
 */
package com.lanvaria.ionicapp410897.ui.ftux

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPagerApi::class)
@Composable
fun FtuxPagerContent(
    pagerState: PagerState,
    ftuxScreens: List<FtuxInformation>,
    trackAmplitudePageChange: (Int, String) -> Unit,
    scope: CoroutineScope
) {
    // The page count comes from the list size, so an empty list yields no pages and each index
    // stays within the list.
    HorizontalPager(
        state = pagerState,
        count = ftuxScreens.size,
        modifier = Modifier
            .padding(0.dp),
    ) { page ->
        FTUXPage(
            ftuxScreens[page],
            pagerState,
            page,
            trackAmplitudePageChange,
            scope
        )
    }
}
