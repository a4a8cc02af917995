/*
 * Defines a reusable lazy-list item body that shows nothing but the loading screen.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen

internal val voiceContactsSearchScreenLambda1: @Composable LazyItemScope.() -> Unit = {
    LoadingScreen()
}
