package com.lanvaria.ionicapp410897.ui.conversations.details.media.fullScreenMedia

import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.domain.conversations.MediaMessageType

import javax.inject.Inject

/**
 * Used to update the [FullScreenMediaViewState] with data
 *
 * @param dataDogWrapper The analytics wrapper used to log information
 */
class FullScreenMediaStateFactory @Inject constructor(
    private val dataDogWrapper: DataDogWrapper
) {

    /**
     * Updates the current [FullScreenMediaViewState] with media data.
     *
     * @param previousState The existing [FullScreenMediaViewState] that will be updated.
     * @param mediaUrl The URL of the media to display.
     * @param mediaType The type of media (e.g., video, image).
     * @param contactName The name of the contact associated with the media.
     * @param userName The username of the media sender.
     * @param userAvatarUrl The URL of the user's avatar image.
     */
    fun updateStateWithData(
        previousState: FullScreenMediaViewState,
        mediaUrl: String?,
        mediaType: MediaMessageType,
        contactName: String?,
        userName: String?,
        userAvatarUrl: String?
    ) = previousState.copy(
        isLoading = false,
        isError = mediaUrl.isNullOrBlank().apply {
            // apply returns the Boolean unchanged, so the warning is only a side effect. For
            // example, mediaUrl " " gives isError true and one warning. isLoading is cleared on
            // every call, even when the URL is unusable.
            if (this) dataDogWrapper.logWarning("FullScreenMedia - mediaUrl is null or blank")
        },
        mediaUrl = mediaUrl,
        mediaType = mediaType,
        contactName = contactName,
        userName = userName,
        avatarUrl = userAvatarUrl
    )
}
