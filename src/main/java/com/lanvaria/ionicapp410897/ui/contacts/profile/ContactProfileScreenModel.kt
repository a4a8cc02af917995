/*
 * Holds one immutable snapshot of a contact profile screen's state: loading and error flags, the
 * contact with its notes and custom attributes, permission flags, and switches for buttons,
 * dialogs and confetti.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import com.lanvaria.ionicapp410897.dto.ContactStatus
import com.lanvaria.ionicapp410897.entities.ContactEventModel
import com.lanvaria.ionicapp410897.entities.CustomAttribute
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity

/**
 * A default instance starts with isLoading true and the message and phone buttons shown, while
 * customAttributes and both statuses stay null. Every field is a val, so any change needs a new
 * instance, such as one made by the generated copy function.
 */
data class ContactProfileScreenModel(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val contact: GeneralContactEntity = GeneralContactEntity(),
    val showMessageButton: Boolean = true,
    val showNoPhoneSeatError: Boolean = false,
    val showPhoneButton: Boolean = true,
    val copyToClipboard: String = "",
    val notes: List<ContactEventModel> = listOf(),
    val showAsModal: Boolean = false,
    val showChannelChooser: Boolean = false,
    val hasMessengerPermissions: Boolean = false,
    val hasPaymentPermissions: Boolean = false,
    val hasMultipleChannels: Boolean = false,
    val customAttributes: List<CustomAttribute>? = null,
    val organizationHasTags: Boolean = false,
    val showConfetti: Boolean = false,
    val showUpdateContactStatusSuccess: Boolean = false,
    val currentContactStatus: ContactStatus? = null,
    val previousContactStatus: ContactStatus? = null
)
