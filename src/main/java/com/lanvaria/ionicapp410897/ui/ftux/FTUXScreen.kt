/*
 * Shows a first-run onboarding flow. While the view model reports loading, only a plain background
 * is drawn; after that, a five-page pager appears, and each page plays a bundled video with a
 * caption over it. Pages advance on their own after per-page delays. Tapping the left or right
 * half of a page moves back or forward and reports the direction through the tracking callback.
 * Each page builds its own ExoPlayer, which plays from the start only while its page is current
 * and is released when the page leaves composition. The button under the pager calls login
 * navigation at any time.
 */
package com.lanvaria.ionicapp410897.ui.ftux

import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.window.core.layout.WindowWidthSizeClass
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun FTUXScreen(viewModel: FTUXViewModel, navigateToLogin: () -> Unit) {
    // Collection runs only while the lifecycle is at least STARTED, and each new state recomposes
    // this screen.
    val observableState by viewModel.observableState.collectAsStateWithLifecycle()
    // While loading, no pager is composed, so no players are built and no auto-advance timer runs
    // yet.
    if (observableState.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ExtendedPodiumTheme.colors.ftuxBackground)
        )
    } else {
        // The method reference lets each page tap report to the view model without the pages
        // knowing about it.
        FTUXContent(
            navigateToLogin = navigateToLogin,
            trackAmplitudePageChange = viewModel::trackAmplitudePageEvent
        )
    }
}

@Composable
fun FTUXContent(
    navigateToLogin: () -> Unit,
    trackAmplitudePageChange: (pageNumber: Int, pageIdentifier: String) -> Unit
) {

    // One pager state is shared by the auto-advance loop, the pager, the tap handlers and every
    // video player, so they all agree on the current page.
    val pagerState = rememberPagerState(0)
    val coroutineScope = rememberCoroutineScope()

    // The list order must match the pager's count of 5, because the pager indexes this list by
    // page number.
    val informations = listOf(
        FtuxInformation(
            uri = Uri.parse("android.resource://com.lanvaria.ionicapp410897/${R.raw.ftux1}"),
            description = stringResource(id = R.string.ftux1)
        ),
        FtuxInformation(
            uri = Uri.parse("android.resource://com.lanvaria.ionicapp410897/${R.raw.ftux2}"),
            description = stringResource(id = R.string.ftux2)
        ),
        FtuxInformation(
            uri = Uri.parse("android.resource://com.lanvaria.ionicapp410897/${R.raw.ftux3}"),
            description = stringResource(id = R.string.ftux3)
        ),
        FtuxInformation(
            uri = Uri.parse("android.resource://com.lanvaria.ionicapp410897/${R.raw.ftux4}"),
            description = stringResource(id = R.string.ftux4)
        ),
        FtuxInformation(
            uri = Uri.parse("android.resource://com.lanvaria.ionicapp410897/${R.raw.ftux5}"),
            description = stringResource(id = R.string.ftux5)
        )
    )

    // Each entry is a delay in milliseconds, indexed by the page number it applies to.
    val pageDurations = listOf(4000L, 4000L, 6000L, 4000L, 3000L)

    // Automatic page change logic
    LaunchedEffect(key1 = pagerState) {
        // The loop is keyed on the pager state, so it runs once for the pager's lifetime and stops
        // after it reaches the last page. From page 0 it waits 4000, 4000, 6000 and 4000 ms, so
        // page 4 appears after 18 s if nothing is tapped.
        while (pagerState.currentPage < 4) {
            delay(pageDurations[pagerState.currentPage])
            // The current page is read again after the delay, so a tap during a wait changes where
            // this jump lands.
            pagerState.scrollToPage(pagerState.currentPage + 1)
        }
    }

    Scaffold(
        topBar = {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ExtendedPodiumTheme.colors.ftuxBackground)
            ) {
            }
        },
        backgroundColor = PodiumColors.ftux_background,
        content = { padding ->
            val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
            val windowWidthSizeClass = windowSizeClass.windowWidthSizeClass
            val alignment = if (windowWidthSizeClass == WindowWidthSizeClass.EXPANDED) {
                // On expanded widths the column content is start-aligned; otherwise it is
                // centered.
                Alignment.Start
            } else {
                Alignment.CenterHorizontally
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = alignment,
                modifier = Modifier
                    .padding(padding)
                    .background(ExtendedPodiumTheme.colors.ftuxBackground)
            ) {
                // The weight lets the pager take all height not used by the button, which keeps
                // the button at the bottom.
                HorizontalPager(
                    count = 5,
                    modifier = Modifier.weight(1f),
                    state = pagerState
                ) { page ->
                    FTUXPage(
                        ftuxScreen = informations[page],
                        pagerState = pagerState,
                        pageNumber = page,
                        amplitudeTracking = trackAmplitudePageChange,
                        scope = coroutineScope
                    )
                }

                Button(
                    onClick = navigateToLogin,
                    modifier = Modifier
                        .let {
                            // On expanded widths the button has a fixed 600 dp width and is
                            // centered by the align below; on narrower widths it fills the row.
                            if (windowWidthSizeClass == WindowWidthSizeClass.EXPANDED) {
                                it.width(600.dp)
                            } else it.fillMaxWidth()
                        }
                        .clip(RoundedCornerShape(10.dp))
                        .padding(start = 24.dp, top = 4.dp, end = 24.dp, bottom = 24.dp)
                        .align(Alignment.CenterHorizontally),
                    colors = ButtonDefaults.buttonColors(Color.White),
                    content = {
                        Text(
                            text = stringResource(id = R.string.button_go),
                            fontSize = 17.sp
                        )
                    }
                )
            }
        }
    )
}

@Composable
fun FTUXPage(
    ftuxScreen: FtuxInformation,
    pagerState: PagerState,
    pageNumber: Int,
    amplitudeTracking: (pageNumber: Int, pageIdentifier: String) -> Unit,
    scope: CoroutineScope
) {
    // The Unit key keeps this gesture block from restarting on recomposition.
    val modifier = Modifier.pointerInput(Unit) {
        val width = size.width
        // Example: with a width of 1080 px, a tap at x = 400 is below 540, so it counts as going
        // back.
        detectTapGestures(
            onTap = { offset ->
                // Tapping the left half goes back, the right half goes forward
                val goBack = offset.x < width / 2
                amplitudeTracking(pageNumber, if (goBack) "previous" else "next")
                scope.launch {
                    // Tracking runs before these bounds checks. A back tap on page 0 or a forward
                    // tap on the last page is still reported but does not scroll.
                    if (goBack) {
                        if (pageNumber > 0) pagerState.scrollToPage(pageNumber - 1)
                    } else if (pageNumber < pagerState.pageCount - 1) {
                        pagerState.scrollToPage(pageNumber + 1)
                    }
                }
            }
        )
    }
    // Box draws its children in order, so the caption sits on top of the video.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The pager state and page number let the player start and stop itself as the current page
        // changes.
        VideoPlayerScreen(
            uri = ftuxScreen.uri,
            pagerState,
            pageNumber
        )

        Text(
            text = ftuxScreen.description,
            color = ExtendedPodiumTheme.colors.initials,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.36.sp
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
        )
    }

}


@Composable
fun VideoPlayerScreen(uri: Uri, pagerState: PagerState, pageNumber: Int) {
    // The player and its view are built on the application context rather than the current one.
    val applicationContext = LocalContext.current.applicationContext
    // The player is prepared but left paused; only the page collector below starts playback.
    val exoPlayer: ExoPlayer =
        ExoPlayer.Builder(applicationContext).build().apply {
            setMediaItem(MediaItem.fromUri(uri))
            prepare()
            playWhenReady = false
        }

    // With controls off and zoom mode on, the video fills the page and is cropped. The shutter
    // color shows until the first frame is drawn.
    val playerView = StyledPlayerView(applicationContext).apply {
        useController = false
        player = exoPlayer
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        setShutterBackgroundColor(
            ContextCompat.getColor(
                LocalContext.current, R.color.ftux_background
            )
        )
    }

    // Play only while this page is the current one
    LaunchedEffect(key1 = pagerState) {
        // snapshotFlow emits the current page once at the start and again each time it changes.
        snapshotFlow {
            pagerState.currentPage
        }.collect {
            if (it == pageNumber) {
                // Seeking to 0 makes a page that is shown again replay its video from the
                // beginning.
                exoPlayer.seekTo(0)
                exoPlayer.playWhenReady = true
            } else {
                exoPlayer.playWhenReady = false
            }
        }
    }

    val layout = Modifier.fillMaxSize()
    // The factory hands over the view that was already built instead of creating a new one.
    AndroidView(modifier = layout,
        factory = {
            playerView
        })

    // Because the key is Unit, disposal happens only when this page leaves composition, and the
    // player's resources are released then.
    DisposableEffect(key1 = Unit) {
        onDispose {
            exoPlayer.release()
        }
    }
}
