/*
 * Turns a per-item key function into a key lookup by list position.
 */
package com.lanvaria.ionicapp410897.ui.contacts

internal class ContactsItemsKey<T>(
    private val key: (item: T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
