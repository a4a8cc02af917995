/*
 * Gives every lazy list index the content type null, so all rows share one type.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.search

import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel

class ItemTypeFunction(private val items: List<PhonesContactModel>): (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        @Suppress("UNUSED_VARIABLE")
        val item = items[index]
        return null
    }
}
