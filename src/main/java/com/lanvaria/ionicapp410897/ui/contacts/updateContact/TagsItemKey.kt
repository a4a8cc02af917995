package com.lanvaria.ionicapp410897.ui.contacts.updateContact

import com.lanvaria.ionicapp410897.dto.Tag

// Resolves the lazy list key for the item at the given index.
internal class TagsItemKey(
    private val key: (Int, Tag) -> Any,
    private val items: List<Tag>,
) : (Int) -> Any {
    /**
     * Throws if index is outside items, so both must describe the same list.
     */
    override fun invoke(index: Int): Any {
        return this.key(index, this.items[index])
    }
}
