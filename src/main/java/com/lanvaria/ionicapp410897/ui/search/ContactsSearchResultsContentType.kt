/*
 * Gives each search result row a content type looked up by index; every row gets null.
 */
package com.lanvaria.ionicapp410897.ui.search

import com.lanvaria.ionicapp410897.domain.conversations.SearchedMessageModel

class ContactsSearchResultsContentType(
    private val items: List<SearchedMessageModel>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return items[p1]?.let { null }
    }
}
