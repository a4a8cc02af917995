/*
 * Describes media attached in the message composer.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.net.Uri
import com.lanvaria.ionicapp410897.domain.conversations.MediaMessageType

/**
 * Type is Video when fileType starts with "Video" in any case, e.g. "video/mp4"; otherwise,
 * including a null fileType, it is Image.
 */
data class ComposerMediaState(
    val uri: Uri? = null,
    val url: String? = null,
    val fileType: String? = null,
    val isCompressing: Boolean? = null,
    val type: MediaMessageType = if (fileType?.startsWith("Video", true) == true) MediaMessageType.Video else MediaMessageType.Image
)
