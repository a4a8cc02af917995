/*
 * Models contact form inputs as events: field changes carry the new text, a location pick carries
 * its name and uid, and Submit carries nothing.
 */
package com.lanvaria.ionicapp410897.ui.contacts.formValidation

sealed class UIEvent {
    data class NameChanged(val name:String):UIEvent()
    data class PhoneNumberChanged(val phoneNumber:String):UIEvent()
    data class EmailAddressChanged(val emailAddress:String):UIEvent()
    data class LocationSelected(val locationName:String,
                                val locationUidSelected: String): UIEvent()
    object Submit:UIEvent()
}
