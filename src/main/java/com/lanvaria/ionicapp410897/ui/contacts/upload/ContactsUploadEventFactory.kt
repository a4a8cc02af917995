/*
 * Creates a new event instance on each call for every contacts-upload screen action, whether
 * navigation or an error.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import javax.inject.Inject

class ContactsUploadEventFactory @Inject constructor() {

    fun createOnShowCallLogPermission() = OnShowCallLogPermission()

    fun createOnShowLocationPicker() = OnShowLocationPicker()

    fun createOnGoBack() = OnGoBack()

    fun createOnError() = OnError()
}
