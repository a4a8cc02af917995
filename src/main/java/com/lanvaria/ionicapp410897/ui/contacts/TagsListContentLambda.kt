package com.lanvaria.ionicapp410897.ui.contacts

import androidx.compose.foundation.lazy.LazyListScope

/**This class creates Composable for the tags list inside the bottom sheet for tags.
 * parameters:
 * state: NewContactViewState - ui state of the new contact body
 * onTagClicked: (String, String) -> Unit - function called when a tag is clicked
 */
internal class TagsListContentLambda(
    private val state: NewContactViewState,
    private val onTagClicked: (String, String) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyScope: LazyListScope) {
        // The list is read once, so the count, type and item lambdas all index the same list.
        val items = state.searchedTags
        // With a null key, items are keyed by their position.
        lazyScope.items(
            count = items.size,
            key = null,
            contentType = TagsListTypeLambda(items),
            itemContent = TagsListItemLambda(items, state, onTagClicked)
        )
    }
}
