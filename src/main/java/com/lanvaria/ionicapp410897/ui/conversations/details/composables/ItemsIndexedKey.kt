package com.lanvaria.ionicapp410897.ui.conversations.details.composables

/** Thin wrapper around itemsIndexed's key parameter. */
class ItemsIndexedKey <T> (
    private val key: (Int, T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    /**
     * This forwards the index and the item at that index to key. The index must lie within items.
     */
    override fun invoke(index: Int) = key(index, items[index])
}
