package com.lanvaria.ionicapp410897.ui.conversations.details.media.fullScreenMedia

import com.lanvaria.ionicapp410897.domain.conversations.MediaMessageType

/**
 * Starts loading with no media; the state factory fills it from the screen's arguments.
 */
data class FullScreenMediaViewState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val mediaUrl: String? = null,
    val mediaType: MediaMessageType = MediaMessageType.Image,
    val contactName: String? = null,
    val userName: String? = null,
    val avatarUrl: String? = null,
)
