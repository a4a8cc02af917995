/*
 * Groups a call's transcript phrases with call metadata, optional voicemail text and audio URL;
 * isUnauthorized defaults to false.
 */
package com.lanvaria.ionicapp410897.domain.phones

import java.util.Date

data class TranscriptModel(
    val uid: String,
    val phrases: List<PhraseModel>,
    val callDate: Date?,
    val duration: String,
    val contactName: String,
    val businessContactName: String,
    val voicemailText: String?,
    val audioUrl: String?,
    val isUnauthorized: Boolean = false
)
