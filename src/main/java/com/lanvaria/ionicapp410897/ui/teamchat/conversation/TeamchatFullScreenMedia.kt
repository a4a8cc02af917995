/*
 * Shows one chat attachment full screen under a top bar. The bar holds a close button, a photo or
 * video label with the optional author name, and, for images only, a download button. The media
 * type string decides both the label and the body: exactly "Video" with a URL plays in
 * VideoPlayer, and everything else goes to ZoomableImage. Both buttons only call the supplied
 * callbacks, so leaving the screen and saving happen in the caller.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.VideoPlayer
import com.lanvaria.ionicapp410897.ui.common.ZoomableImage

private val lambda1: @Composable (() -> Unit) = {
    Icon(
        painterResource(R.drawable.ic_close),
        null,
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colors.onSurface
    )
}

private val lambda2: @Composable (() -> Unit) = {
    Icon(
        painterResource(R.drawable.ic_download),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colors.onSurface
    )
}

/**
 * One team chat image or video over the whole screen, with who sent it; images can be saved.
 */
@Composable
fun TeamchatFullScreenMedia(
    mediaUrl: String?,
    authorName: String?,
    mediaType: String,
    avatarUrl: String?,
    receiverName: String?,
    onBackPressed: () -> Unit,
    onDownloadClicked: () -> Unit,
) {
    // The match is exact and case-sensitive, so any other value is treated as an image.
    val isVideo = mediaType == "Video"
    Scaffold(
        topBar = {
            TopAppBar(backgroundColor = MaterialTheme.colors.background) {
                // Resolved during composition because stringResource cannot run inside the
                // semantics lambdas.
                val backDescription = stringResource(R.string.return_conversation)
                val downloadDescription = stringResource(R.string.download_image)
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // lambda1 supplies the close icon, and the description is set on the button
                    // itself.
                    IconButton(onClick = onBackPressed, modifier = Modifier.semantics { contentDescription = backDescription }, content = lambda1)
                    Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
                        Text(
                            text = stringResource(if (isVideo) R.string.video else R.string.photo),
                            style = MaterialTheme.typography.subtitle1
                        )
                        // The author line is left out entirely when authorName is null.
                        authorName?.let { Text(text = it, style = MaterialTheme.typography.caption) }
                    }
                    if (!isVideo) {
                        IconButton(onClick = onDownloadClicked, modifier = Modifier.semantics { contentDescription = downloadDescription }, content = lambda2)
                    }
                }
            }
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            // A video without a URL falls through to ZoomableImage with null, as does every
            // non-video.
            if (isVideo && mediaUrl != null) VideoPlayer(mediaUrl, false) else ZoomableImage(mediaUrl)
        }
    }
}
