/*
 * Adapts a per-contact content-type function to an index lookup by reading the contact at that
 * position in items.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import com.lanvaria.ionicapp410897.entities.DeviceContact

class ItemContentTypeAt(
    private val contentType: Function1<DeviceContact, Any?>,
    private val items: List<DeviceContact>
) : Function1<Int, Any?> {
    override fun invoke(input: Int): Any? = contentType(items[input])
}
