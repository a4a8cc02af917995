package com.lanvaria.ionicapp410897.ui.contacts

import com.lanvaria.ionicapp410897.dto.Tag

class TagsListTypeLambda(
    private val items: List<Tag>
) : Function1<Int, Any?> {

    // The item is read, but tags share no content type.
    override fun invoke(index: Int): Any? {
        items[index]
        // Returning null puts every tag in the same content type.
        return null
    }
}
