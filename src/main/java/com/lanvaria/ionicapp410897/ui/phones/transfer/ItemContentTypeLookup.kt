package com.lanvaria.ionicapp410897.ui.phones.transfer

// Maps a list index to the content type of the item at that index.
internal class ItemContentTypeLookup(
    private val contentType: (VoiceTransferDevice) -> Any?,
    private val items: List<VoiceTransferDevice>,
) : (Int) -> Any? {
    /**
     * index must lie within items, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
