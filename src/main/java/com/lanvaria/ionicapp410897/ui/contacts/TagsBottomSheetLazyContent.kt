/*
 * Fills a lazy list with one DisplayTags row per tag in the view state, handing each row the click
 * callback.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

internal class TagsBottomSheetLazyContent(
    private val state: NewContactViewState,
    private val onTagClicked: (tagAttribute: String, actionType: String) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // Null tags give an empty list, so no rows are added.
        val tags = state.tags ?: emptyList()
        lazyColumn.itemsIndexed(tags) { _, tag ->
            DisplayTags(state, tag, onTagClicked)
        }
    }
}
