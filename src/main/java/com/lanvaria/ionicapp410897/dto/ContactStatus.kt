/*
 * Parcelable contact status in which every field has a default: order is 0 and all others are
 * null.
 */
package com.lanvaria.ionicapp410897.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize derives the Parcel code from these constructor properties.
 */
@Parcelize
data class ContactStatus(
    val cycleUid: String? = null,
    val description: String? = null,
    val emoji: String? = null,
    val exitCriteria: String?= null,
    val name: String? = null,
    val order: Int = 0,
    val organizationUid: String? = null,
    val type: String? = null,
    val uid: String? = null,
    val emojiUtf16: String? = null

): Parcelable
