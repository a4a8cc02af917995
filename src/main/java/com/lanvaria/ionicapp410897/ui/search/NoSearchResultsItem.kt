/*
 * Wraps NoSearchResultsScreen, called with true, as a LazyItemScope composable lambda usable as a
 * lazy list item.
 */
package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val NoSearchResultsItem: @Composable LazyItemScope.() -> Unit =
    @Composable {
        NoSearchResultsScreen(true)
    }
