/*
 * Holds one immutable snapshot of the update-contact screen, which UpdateContactStateFactory
 * replaces by copying with changed fields.
 */
package com.lanvaria.ionicapp410897.ui.contacts.updateContact

import com.lanvaria.ionicapp410897.dto.Tag
import com.lanvaria.ionicapp410897.entities.CustomAttribute
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity

/**
 * Defaults describe the screen before any data arrives: loading, an empty contact, no errors, no
 * tags, and null phone, email and custom attributes until set.
 */
data class UpdateContactViewState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val contact: GeneralContactEntity = GeneralContactEntity(),
    val tags: List<Tag>? = listOf(),
    val selectedTagsUid: List<String> = arrayListOf(),
    val selectedTagsLabel: List<String> = arrayListOf(),
    val originalIdentifier: String = "",
    val name: String = "",
    val phoneNumber: String? = null,
    val emailAddress: String? = null,
    val hasNameError: Boolean = false,
    val hasPhoneNumberError: Boolean = false,
    val hasEmailAddressError: Boolean = false,
    val hasTags: Boolean = false,
    val isSearching: Boolean = false,
    val searchedTags: List<Tag> = listOf(),
    val customAttributes: List<CustomAttribute>? = null,
    val hasDateError: Boolean = false,
)
