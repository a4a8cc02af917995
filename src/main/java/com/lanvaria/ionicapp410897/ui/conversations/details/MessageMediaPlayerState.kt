/*
 * Playback snapshot for one message; the defaults describe an unloaded player at 0:00.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

data class MessageMediaPlayerState(
    val status: MediaPlayerStatus = MediaPlayerStatus.Uninitialized,
    val isPlaying: Boolean = false,
    val progress: Float = 0f,
    val duration: String = "",
    val currentPosition: String = "0:00"
)
