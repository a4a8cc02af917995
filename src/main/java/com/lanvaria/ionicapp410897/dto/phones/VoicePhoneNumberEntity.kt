/*
 * Phone number record that @Parcelize lets be written to a Parcel, with optional lastUsed and
 * nickname.
 */
package com.lanvaria.ionicapp410897.dto.phones

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoicePhoneNumberEntity(
    val uid: String,
    val locationUid: String,
    val number: String,
    val lastUsed: Long? = null,
    val nickname: String? = null
) : Parcelable
