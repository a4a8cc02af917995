/*
 * Click handler for one search results page. It starts an animated pager scroll to its index in
 * the given scope and records that index as the last selected page.
 */
package com.lanvaria.ionicapp410897.ui.search

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchResultsPageClick(
    private val scope: CoroutineScope,
    private val setLastSelectedPage: (Int) -> Unit,
    private val index: Int,
    private val pagerState: PagerState
) : (() -> Unit) {
    @OptIn(ExperimentalPagerApi::class)
    override fun invoke() {
        scope.launch {
            pagerState.animateScrollToPage(index)
        }
        // Runs right away, without waiting for the scroll animation launched above to finish.
        setLastSelectedPage(index)
    }
}
