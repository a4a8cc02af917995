/*
 * Carries one feedback record: optional comment, liked flag, timestamps and identifiers, all of
 * them nullable.
 */
package com.lanvaria.ionicapp410897.dto

data class VoiceCreateUserFeedback(
    val comment: String?,
    val insertedAt: String?,
    val liked: Boolean?,
    val resourceId: String?,
    val uid: String?,
    val updatedAt: String?,
    val userUid: String?,
)
