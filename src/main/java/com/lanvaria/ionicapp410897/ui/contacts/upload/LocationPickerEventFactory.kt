/*
 * Creates new location picker events: returning to the contacts list, or an upload error.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import javax.inject.Inject

class LocationPickerEventFactory @Inject constructor() {
    fun createOnGoBackToAllContactsScreen() = OnGoBackToAllContactsScreen()

    fun createOnError() = OnErrorWhenUploadingFromLocationPicker()
}
