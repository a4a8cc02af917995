package com.lanvaria.ionicapp410897.ui.contacts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.lanvaria.ionicapp410897.dto.Tag

/**This class creates Composable for one item of the tags list inside the bottom sheet for tags.
 * parameters:
 * items: List<Tag> - tags list inside the state
 * state: NewContactViewState - ui state of the new contact body
 * onTagClicked: (String, String) -> Unit - function called when a tag is clicked
 */
class TagsListItemLambda(
    private val items: List<Tag>,
    private val state: NewContactViewState,
    private val onTagClicked: (String, String) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        itemsIndexed: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The index comes from a lazy list sized to this same list, so it stays in range.
        val tag = items[index]
        // The whole view state is passed with the tag so each row can be drawn against it.
        DisplayTags(state, tag, onTagClicked)
    }
}
