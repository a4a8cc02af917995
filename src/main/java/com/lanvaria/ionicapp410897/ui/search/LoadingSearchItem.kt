/*
 * Wraps LoadingSearch as a composable lambda with a LazyItemScope receiver, so it can be passed as
 * a lazy list item.
 */
package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val LoadingSearchItem: @Composable LazyItemScope.() -> Unit =
    @Composable {
        LoadingSearch()
    }
