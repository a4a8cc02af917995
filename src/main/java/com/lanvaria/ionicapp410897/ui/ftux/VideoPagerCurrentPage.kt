/*
 * Reads the current page through a lambda, so each call sees the latest value.
 */
package com.lanvaria.ionicapp410897.ui.ftux

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
private fun VideoPagerCurrentPage(pagerState: PagerState): () -> Int = { pagerState.currentPage }
