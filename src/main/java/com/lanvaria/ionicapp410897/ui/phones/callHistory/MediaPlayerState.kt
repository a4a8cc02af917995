/*
 * Holds voicemail playback state, which starts out loading, not playing, with zero progress.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

data class MediaPlayerState(
    val isLoading: Boolean = true,
    val isPlaying: Boolean = false,
    val progress: Float = 0f
)
