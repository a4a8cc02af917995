/*
 * Turns a key function of index and contact into one of index only by looking up contacts[index].
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact

import com.lanvaria.ionicapp410897.entities.ContactEntity

private class RecentlyViewedContactsItemKey(
    private val key: (index: Int, item: ContactEntity) -> Any,
    private val contacts: List<ContactEntity>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any = key.invoke(index, contacts[index])
}
