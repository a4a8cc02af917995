package com.lanvaria.ionicapp410897.ui.contacts.updateContact

import com.lanvaria.ionicapp410897.dto.Tag

// Resolves the lazy list key for the item at the given index.
internal class TagsItemKeyAlt(private val key: (Int, Tag) -> Any, private val items: List<Tag>) :
    (Int) -> Any {
    /**
     * p1 must be a valid index into items, else this throws.
     */
    override fun invoke(p1: Int): Any {
        return key(p1, items[p1])
    }
}
