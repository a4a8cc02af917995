/*
 * Turns a per-item content-type function into the lookup by index that a lazy list expects.
 */
package com.lanvaria.ionicapp410897.ui.contacts

internal class ContactsItemsContentType<T>(
    private val contentType: (item: T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
