package com.lanvaria.ionicapp410897.ui.payments.redesign.contact

import com.lanvaria.ionicapp410897.entities.ContactEntity

/**
 * Returns null for every index, so all rows share one content type.
 */
private class RecentlyViewedContactsItemType(
    private val contacts: List<ContactEntity>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Items carry no content type; the lookup still checks the index.
        contacts[index]
        return null
    }
}
