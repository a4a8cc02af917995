/*
 * Same wrapper shape as NoSearchResultsItem, but calls NoSearchResultsScreen with no arguments, so
 * its default parameter applies.
 */
package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val NoSearchResultsItemAlt: @Composable LazyItemScope.() -> Unit =
    @Composable {
        NoSearchResultsScreen()
    }
