/*
 * Turns a key function taking index and tag into one taking only the index, by looking up that
 * tag.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import com.lanvaria.ionicapp410897.dto.Tag

class TagsListKeyLambda(
    private val key: Function2<Int, Tag, Any?>,
    private val items: List<Tag>
) : Function1<Int, Any?> {

    /**
     * An index outside items makes the list lookup throw.
     */
    override fun invoke(index: Int): Any? =
        key.invoke(index, items[index])
}
