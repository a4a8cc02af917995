package com.lanvaria.ionicapp410897.ui.phones.transfer

// Maps a list index to the key of the item at that index.
internal class ItemKeyLookup(
    private val key: (VoiceTransferDevice) -> Any?,
    private val items: List<VoiceTransferDevice>,
) : (Int) -> Any? {
    /**
     * index must lie within items, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
