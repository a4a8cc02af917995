package com.lanvaria.ionicapp410897.ui.conversations.details.composables

/** Thin wrapper around itemsIndexed's contentType parameter. */
class ItemsIndexedContentType<T>(
    private val items: List<T>
) : (Int) -> Any? {
    /**
     * This always yields null, so all rows share one content type. An out-of-range index still
     * throws.
     */
    override fun invoke(index: Int) = items[index]?.let { null }
}
