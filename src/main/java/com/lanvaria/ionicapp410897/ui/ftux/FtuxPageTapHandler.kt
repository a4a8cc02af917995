/*
 * Builds a tap handler that, in the given scope, moves the pager one page according to where the
 * tap lands. It also reports the tap along with this page's number.
 */
package com.lanvaria.ionicapp410897.ui.ftux

import androidx.compose.ui.geometry.Offset

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
private fun FtuxPageTapHandler(
    scope: CoroutineScope,
    maxWidth: Int,
    pagerState: PagerState,
    amplitudeTracking: (Int, String) -> Unit,
    pageNumber: Int
): (Offset) -> Unit {
    return { offset: Offset ->
        scope.launch {
            // With maxWidth 400, a tap at x 250 moves forward. A tap at x 200 or less moves back,
            // except on page 0, where nothing is tracked or scrolled.
            if (offset.x > maxWidth/2) {
                amplitudeTracking.invoke(pageNumber, "right edge tapped")
                pagerState.scrollToPage(pagerState.currentPage + 1)
            } else if (pagerState.currentPage != 0) {
                amplitudeTracking.invoke(pageNumber, "left edge tapped")
                pagerState.scrollToPage(pagerState.currentPage - 1)
            }
        }
    }
}
