/*
 * Serves as a content-type function that ignores its item and returns null for every item.
 */
package com.lanvaria.ionicapp410897.ui.contacts

internal object ContactsItemsDefaultContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
