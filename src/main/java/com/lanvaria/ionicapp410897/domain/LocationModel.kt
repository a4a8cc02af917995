/*
 * Describes a location with its address, phone number, timezone and voice numbers.
 */
package com.lanvaria.ionicapp410897.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity

/**
 * Parcelize generates the Parcelable code from the constructor properties, so every field,
 * including the VoicePhoneNumberEntity list, must be parcelable.
 */
@Parcelize
data class LocationModel(
    val uid: String,
    val name: String,
    val address: String,
    val phoneNumber: String,
    val isAllLocations: Boolean = false,
    val timezone: String? = "",
    val podiumPhoneNumbers: List<VoicePhoneNumberEntity> = listOf(),
    val canViewFreemium: Boolean = false,
    val country: String? = null
) : Parcelable
