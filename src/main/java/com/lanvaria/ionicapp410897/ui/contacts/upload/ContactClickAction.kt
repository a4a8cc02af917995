/*
 * Binds one contact to a click callback, giving a no-argument handler that passes that contact
 * back.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import com.lanvaria.ionicapp410897.entities.DeviceContact

class ContactClickAction(private val onContactClicked: (DeviceContact) -> Unit, private val contact: DeviceContact) :
    () -> Unit {
    override fun invoke(): Unit = onContactClicked(contact)
}
