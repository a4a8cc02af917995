/*
 * Holds one contact's phone numbers and emails, with mutable fields recording which number or
 * email was chosen.
 */
package com.lanvaria.ionicapp410897.entities

data class DeviceContact(
    val id: String,
    val name: String,
    val phoneNumbers: List<DeviceContactPhoneNumber> = listOf(),
    val emails: List<String> = listOf(),
    val latestUsedPhone: String? = null,
    var selectedPhoneNumber: String? = null,
    var selectedEmail: String? = null,
) {
    /**
     * One phone and one email together still returns false.
     */
    fun hasMultipleContactMethods(): Boolean {
        return phoneNumbers.size > 1 || emails.size > 1
    }

    fun hasSelectedAMethod(): Boolean {
        return selectedPhoneNumber != null || selectedEmail != null
    }
}
