/*
 * Maps a list index to the caller's key by passing the index and the contact at that position to
 * key.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.search

import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel

class ItemKeyFunction(private val key: (index: Int, item: PhonesContactModel) -> Any, private val items: List<PhonesContactModel>): (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }

}
