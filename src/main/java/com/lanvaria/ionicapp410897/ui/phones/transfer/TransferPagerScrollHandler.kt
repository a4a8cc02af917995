/*
 * Callback that animates the pager to a given page index. Because animateScrollToPage suspends,
 * each call launches it in the supplied scope.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TransferPagerScrollHandler(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        scope.launch { pagerState.animateScrollToPage(index) }
    }
}
