/*
 * Fills a lazy list with one tag row per searched tag in the state, passing the state and the
 * click callback to each row.
 */
package com.lanvaria.ionicapp410897.ui.contacts.updateContact

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

internal class TagsLazyListContent(
    private val state: UpdateContactViewState,
    private val onTagClicked: (tagId: String, state: String) -> Unit,
) {
    operator fun invoke(lazyListScope: LazyListScope) {
        // With no key argument, items are keyed by their position.
        lazyListScope.itemsIndexed(
            items = state.searchedTags,
        ) { _, tag ->
            DisplayTagsToUpdate(state, tag, onTagClicked)
        }
    }
}
