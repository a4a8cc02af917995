/*
 * Turns a key function that takes both index and item into a key lookup by index alone.
 */
package com.lanvaria.ionicapp410897.ui.contacts

internal class ContactsIndexedKey<T>(
    private val key: (index: Int, item: T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
