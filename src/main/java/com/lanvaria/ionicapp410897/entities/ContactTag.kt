/*
 * Carries a tag's uid, label and description; Parcelize generates its Parcelable code.
 */
package com.lanvaria.ionicapp410897.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactTag(
    val description: String?,
    val label: String?,
    val tagUid: String?
) : Parcelable
