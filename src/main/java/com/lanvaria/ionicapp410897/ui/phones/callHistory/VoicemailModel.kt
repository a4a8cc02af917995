package com.lanvaria.ionicapp410897.ui.phones.callHistory

import com.lanvaria.ionicapp410897.domain.LocationModel

/**
 * Data model for a voicemail item.
 */
data class VoicemailModel(
    val uid: String,
    val url: String,
    val consumerNumber: String,
    val location: LocationModel,
    val formattedTimeSincePair: Pair<Int, String>,
    val isoTime: String,
    val contact: PhonesContactModel?,
    val duration: Int,
    val transcript: String,
    val mediaPlayerState: MediaPlayerState = MediaPlayerState(),
    val isPrivate: Boolean,
    val userHasAccess: Boolean,
    val isAnonymous: Boolean
)
