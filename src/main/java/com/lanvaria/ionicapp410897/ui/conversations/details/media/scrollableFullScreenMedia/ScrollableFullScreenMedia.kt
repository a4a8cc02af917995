/*
 * Shows a conversation's media full screen, one item per horizontally swipeable page, with a top
 * bar that describes the current item. ScrollableFullScreenMedia picks a loading, error or pager
 * screen from the view state. MediaPager owns the pager state, starts on the selected index and
 * asks for the next page of media once the user reaches the last item. The top bar is rebuilt from
 * whichever item the pager is on, so its title, sharer line and download button follow swipes.
 * MediaPagerItem draws each page as a video player or a zoomable image.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.media.scrollableFullScreenMedia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.data.conversations.MediaModel
import com.lanvaria.ionicapp410897.domain.conversations.MediaMessageType
import com.lanvaria.ionicapp410897.ui.common.ErrorScreen
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.common.VideoPlayer
import com.lanvaria.ionicapp410897.ui.common.ZoomableImage
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import com.lanvaria.ionicapp410897.ui.theme.topBarSubtitleSmall
import com.lanvaria.ionicapp410897.ui.theme.tinyFirstInitialStyle
import com.lanvaria.ionicapp410897.utils.Utils

@Composable
fun ScrollableFullScreenMedia(
    state: ScrollableFullScreenMediaViewState,
    onBackPressed: () -> Unit,
    onDownloadPressed: (String) -> Unit,
    fetchNextPage: () -> Unit
) {
    // Loading is checked first, so a state that is both loading and in error shows the loading
    // screen. The pager is built only when neither flag is set, even if the media list is empty.
    when {
        state.isLoading -> {
            LoadingScreen()
        }
        state.isError -> {
            ErrorScreen(stringResource(R.string.error_loading_image))
        }
        else -> MediaPager(state, onBackPressed, onDownloadPressed, fetchNextPage)
    }
}

@Composable
@OptIn(ExperimentalPagerApi::class)
fun MediaPager(
    state: ScrollableFullScreenMediaViewState,
    onBackPressed: () -> Unit,
    onDownloadPressed: (String) -> Unit,
    fetchNextPage: () -> Unit
) {
    // initialPage is read only when the pager state is first remembered, so a later change to
    // selectedMediaIndex does not move the pager.
    val pagerState = rememberPagerState(initialPage = state.selectedMediaIndex)
    // Held here and handed to every page, so one flag decides whether the whole pager can be
    // swiped.
    val scrollEnabled = remember { mutableStateOf(true) }

    // Keyed on pagerState, so the collector starts once and keeps running across recompositions
    // instead of restarting on each one.
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page at start and then again only when it changes. With
        // 10 items, landing on page 9 calls fetchNextPage. With an empty list the last index is
        // -1, so page 0 never matches and nothing is fetched.
        snapshotFlow { pagerState.currentPage }
            .collect { currentItem ->
                if (currentItem == state.media.size - 1) {
                    fetchNextPage()
                }
            }
    }

    // getOrNull gives the top bar null when the list is empty or the page is out of range. Pages
    // are keyed by uid (or url when there is none), which must be unique across state.media because
    // pager keys must not repeat.
    Scaffold(
        topBar = {
            FullScreenMediaTopBar(
                state.media.getOrNull(pagerState.currentPage),
                state.contactName,
                onBackPressed,
                onDownloadPressed,
            )
        }) { padding ->
        HorizontalPager(
            count = state.media.size,
            state = pagerState,
            key = { state.media[it].uid ?: state.media[it].mediaUrl },
            userScrollEnabled = scrollEnabled.value,
        ) {
            // The Scaffold's content padding is passed on so each page can keep its media clear of
            // the top bar.
            MediaPagerItem(state, padding, scrollEnabled, it)
        }
    }
}

@Composable
fun FullScreenMediaTopBar(
    media: MediaModel?,
    contactName: String?,
    onBackPressed: () -> Unit,
    onDownloadPressed: (String) -> Unit,
) {
    // On the left are the back button, a title naming the media kind and a line about who shared
    // it. The download button sits on the right and appears only when the item has a url.
    TopAppBar(
        backgroundColor = MaterialTheme.colors.background,
    ) {
        // Both descriptions are resolved here because stringResource must run during composition,
        // and the semantics blocks below are not composable.
        val backButtonDescription = stringResource(R.string.return_conversation)
        val downloadMediaButtonDescription = stringResource(R.string.download_image)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top=8.dp, bottom=8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                IconButton(
                    onClick = onBackPressed,
                    modifier = Modifier.semantics {
                        contentDescription = backButtonDescription
                    },
                    content = { backButtonIcon() }
                )
                Column(
                    modifier = Modifier.padding(start = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = when (media?.mediaType) {
                            MediaMessageType.Video -> stringResource(R.string.video)
                            else -> stringResource(R.string.photo)
                        },
                        color = PodiumDesignSystem.colors.text.sheetAndModals.textHeader,
                        style = MaterialTheme.typography.subtitle1,
                    )
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // With no current item the subtitle row stays empty.
                        if (media != null) {
                            // An empty avatar url is treated like a missing one. Only a non-empty
                            // url shows the sender's picture; otherwise the run branch draws a
                            // tile with the contact's initial.
                            media.avatarUrl?.takeIf { it.isNotEmpty() }
                                ?.let { avatarUrl ->
                                    val userName = media.userName
                                    AsyncImage(
                                        model = avatarUrl,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .align(Alignment.CenterVertically)
                                            .padding(end = 4.dp)
                                            .size(14.dp)
                                            .clip(RoundedCornerShape(4.dp)),
                                        placeholder = painterResource(Utils.getAvatarResId(userName ?: "")),
                                        contentScale = ContentScale.Crop,
                                    )
                                    Text(
                                        text = stringResource(R.string.shared_image, userName ?: "", contactName ?: ""),
                                        color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                                        style = topBarSubtitleSmall,
                                    )
                                } ?: run {
                                    // The returned pair supplies the tile background as first and
                                    // the letter color as second.
                                    val avatarColors = Utils.getAvatarColors(contactName)
                                    Box(
                                        modifier = Modifier
                                            .align(Alignment.CenterVertically)
                                            .padding(end = 4.dp)
                                            .size(14.dp)
                                            .clip(RoundedCornerShape(4.dp))
                                            .background(avatarColors.first),
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        Text(
                                            text = contactName?.firstOrNull()?.toString()?.uppercase() ?: "",
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .align(Alignment.Center),
                                            color = avatarColors.second,
                                            textAlign = TextAlign.Center,
                                            style = tinyFirstInitialStyle,
                                        )
                                    }
                                    Text(
                                        text = stringResource(R.string.image_from, contactName ?: ""),
                                        color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                                        style = topBarSubtitleSmall,
                                    )
                                }
                        }
                    }
                }
            }
            // A null or blank url hides the button, so onDownloadPressed only ever receives a
            // non-blank url from here.
            if (!media?.mediaUrl.isNullOrBlank()) {
                // Remembered on media and the callback, so the click lambda keeps its identity
                // across recompositions and is rebuilt when the page's item or the callback
                // changes.
                val onClick: () -> Unit = remember(media, onDownloadPressed) {
                    { media?.mediaUrl?.let(onDownloadPressed) }
                }
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.semantics {
                        contentDescription = downloadMediaButtonDescription
                    },
                    content = { downloadButtonIcon() },
                )
            }
        }
    }
}

/**
 * One page: the video player or a zoomable image for the media at that page.
 */
@Composable
fun MediaPagerItem(
    state: ScrollableFullScreenMediaViewState,
    padding: PaddingValues,
    scrollEnabled: MutableState<Boolean>,
    page: Int,
) {
    // Draws nothing when page lies outside the list, for example if the list shrank while the
    // pager still shows an old count.
    val media = state.media.getOrNull(page) ?: return
    // The Scaffold padding keeps the media below the top bar.
    Box(modifier = Modifier.padding(padding).fillMaxSize()) {
        if (media.mediaType == MediaMessageType.Video) {
            VideoPlayer(media.mediaUrl, false)
        } else {
            ZoomableImage(media.mediaUrl)
        }
    }
}

@Composable
fun backButtonIcon() {
    // The icon has no description of its own; the enclosing IconButton supplies one through its
    // semantics modifier.
    Icon(
        painter = painterResource(R.drawable.ic_back_arrow),
        contentDescription = null,
        tint = MaterialTheme.colors.onSurface
    )
}

@Composable
fun downloadButtonIcon() {
    // As with the back icon, the description comes from the surrounding IconButton. This icon is
    // sized explicitly to 24dp.
    Icon(
        painter = painterResource(R.drawable.ic_download),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colors.onSurface
    )
}
