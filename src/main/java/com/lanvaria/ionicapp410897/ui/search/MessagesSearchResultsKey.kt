/*
 * Turns a two-argument key function into an index-only lookup by passing the index and the item at
 * it.
 */
package com.lanvaria.ionicapp410897.ui.search

import com.lanvaria.ionicapp410897.domain.conversations.SearchedMessageModel

 class MessagesSearchResultsKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<SearchedMessageModel>,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return key(p1, items[p1])
    }
}
