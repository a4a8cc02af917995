/*
 * Contact status fields with no defaults and no Parcelable support; exitCriteria and order are
 * non-null here, unlike in ContactStatus.
 */
package com.lanvaria.ionicapp410897.dto

data class ContactStatusDto(
    val cycleUid: String?,
    val description: String?,
    val emoji: String?,
    val exitCriteria: String,
    val name: String?,
    val order: Int,
    val organizationUid: String?,
    val type: String?,
    val uid: String?,
    val emojiUtf16: String?
)
