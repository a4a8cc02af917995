/*
 * Supplies a loading indicator for use as a lazy list item, callable only from a LazyItemScope
 * receiver.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.ui.common.LoadingScreen

internal object ConversationDetailLoadingItem {
    @Composable
    fun LazyItemScope.Content() {
        // Only the top gets padding, 36dp.
        LoadingScreen(modifier = Modifier.padding(top = 36.dp))
    }
}
