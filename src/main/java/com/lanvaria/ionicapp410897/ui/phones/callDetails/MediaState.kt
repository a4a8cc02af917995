package com.lanvaria.ionicapp410897.ui.phones.callDetails

import com.lanvaria.ionicapp410897.ui.conversations.details.MessageMediaPlayerState

/**
 * The defaults describe a call with no audio loaded and no error.
 */
data class MediaState(
    val audioUrl: String? = null,
    val hasLoadedMedia: Boolean = false,
    val isError: Boolean = false,
    val mediaPlayerState: MessageMediaPlayerState = MessageMediaPlayerState()
)
