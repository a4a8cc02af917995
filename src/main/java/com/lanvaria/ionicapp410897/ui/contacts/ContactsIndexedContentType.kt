/*
 * Looks up the content type of a row by its index and returns null for every row, so all rows
 * share one type.
 */
package com.lanvaria.ionicapp410897.ui.contacts

internal class ContactsIndexedContentType<T>(
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
