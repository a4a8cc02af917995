/*
 * Shows one photo or video full screen, driven by a view state. FullScreenMediaScreen picks a
 * loading, error or content screen from the state's flags. For content, it packs the state's media
 * fields into a MediaModel and passes that, with the contact name and both callbacks, to
 * FullScreenMedia. FullScreenMedia builds a Scaffold with FullScreenMediaTopBar on top and, below
 * it, a full-size column holding either a video player or a zoomable image.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.media.fullScreenMedia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.data.conversations.MediaModel
import com.lanvaria.ionicapp410897.domain.conversations.MediaMessageType
import com.lanvaria.ionicapp410897.ui.common.ErrorScreen
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.common.VideoPlayer
import com.lanvaria.ionicapp410897.ui.common.ZoomableImage
import com.lanvaria.ionicapp410897.ui.conversations.details.media.scrollableFullScreenMedia.FullScreenMediaTopBar

/**
 * A composable full screen UI for displaying media such as photo and video.
 *
 * @param state The view state of the screen.
 * @param onBackPressed The callback function invoked when the back button is pressed.
 */
@Composable
fun FullScreenMediaScreen(
    state: FullScreenMediaViewState,
    onBackPressed: () -> Unit,
    onDownloadPressed: (id: String) -> Unit
) {
    // The branches are tried in order, so a state with both isLoading and isError set shows the
    // loading screen.
    when {
        state.isLoading -> LoadingScreen()
        // Every error state shows the same image-loading message, even when the media is a video.
        state.isError -> ErrorScreen(stringResource(R.string.error_loading_image))
        else -> {
            // Null URLs are passed on as empty strings, and uid is always null because the state
            // carries no id.
            val mediaModel = MediaModel(
                uid = null,
                mediaUrl = state.mediaUrl ?: "",
                mediaType = state.mediaType,
                userName = state.userName,
                avatarUrl = state.avatarUrl ?: ""
            )
            FullScreenMedia(mediaModel, state.contactName, onBackPressed, onDownloadPressed)
        }
    }
}

/**
 * Takes a nullable model, so it can be called without media; the top bar receives the same model
 * and the download callback.
 */
@Composable
fun FullScreenMedia(
    model: MediaModel?,
    contactName: String?,
    onBackPressed: () -> Unit,
    onDownloadPressed: (id: String) -> Unit
) {
    Scaffold(
        topBar = { FullScreenMediaTopBar(model, contactName, onBackPressed, onDownloadPressed) },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The safe-call comparison is true only for a non-null model, which lets the next
                // line read model.mediaUrl without a null check.
                if (model?.mediaType == MediaMessageType.Video) {
                    VideoPlayer(model.mediaUrl, false)
                } else {
                    // Covers every type other than Video and also a null model, in which case a
                    // null URL is passed.
                    ZoomableImage(model?.mediaUrl)
                }
            }
        }
    )
}
