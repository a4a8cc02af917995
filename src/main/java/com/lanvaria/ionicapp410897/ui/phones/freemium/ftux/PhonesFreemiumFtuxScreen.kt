/*
 * Renders a two-step first-run screen for the business phone feature, switching title, subtitle,
 * button label, close button and looping video by the step held in PhonesFreemiumFtuxViewState.
 * PhonesFreemiumScreen resolves the strings and picks one video per step from the system dark
 * setting, then hands everything to Step, which lays out the scrolling column and the action
 * button. VideoPlayer loads all videos into a single ExoPlayer playlist once and, whenever the
 * step changes, seeks to the item whose index equals the step. The player is released when
 * VideoPlayer leaves composition.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ftux

import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun PhonesFreemiumScreen(
    state: PhonesFreemiumFtuxViewState,
    onCloseClicked: () -> Unit,
    onGetStartedClicked: () -> Unit,
    onContinueClicked: () -> Unit
) {
    // Step 0 is the welcome page, and every other step value shows the free-plan text.
    val title = if (state.step == 0) stringResource(R.string.welcome_to_your_new_business_phone)
    else stringResource(R.string.how_does_the_free_plan_work)

    // On later steps cycleLimitMinutes is formatted into the string, so with the previews' value
    // of 10 the string receives 10 as its argument.
    val subtitle = if (state.step == 0) stringResource(R.string.make_and_receive_calls)
    else stringResource(R.string.every_month_your_business_gets_x_minutes, state.cycleLimitMinutes)

    val buttonText = if (state.step == 0) stringResource(R.string.continue_text)
    else stringResource(R.string.get_started)

    // List order is playlist order: index 0 plays on step 0 and index 1 on step 1, because
    // VideoPlayer seeks to the media item at the step index.
    val videos = mutableListOf<Uri>()
    // The palette follows the system dark setting rather than the app theme, and each video below
    // is picked from it.
    val isDarkPallet = isSystemInDarkTheme()

    // Raw video resources, one per step
    videos.add(
        if (isDarkPallet) {
            Uri.parse("android.resource://com.lanvaria.ionicapp410897/2131951620")
        } else {
            Uri.parse("android.resource://com.lanvaria.ionicapp410897/2131951621")
        }
    )

    videos.add(
        if (isDarkPallet) {
            Uri.parse("android.resource://com.lanvaria.ionicapp410897/2131951622")
        } else {
            Uri.parse("android.resource://com.lanvaria.ionicapp410897/2131951623")
        }
    )

    // Remembered against state and both callbacks, so a new lambda is built only when one of them
    // changes; the step check inside picks which callback the single button fires.
    val onContinue = remember(state, onContinueClicked, onGetStartedClicked) {
        {
            if (state.step == 0) {
                onContinueClicked()
            } else {
                onGetStartedClicked()
            }
        }
    }

    // The close button is shown only on step 0.
    Step(
        step = state.step,
        title = title,
        subtitle = subtitle,
        buttonText = buttonText,
        videos = videos,
        showCloseButton = state.step == 0,
        onCloseClicked = onCloseClicked,
        onContinueClicked = onContinue
    )
}

@Composable
private fun Step(
    step: Int,
    title: String,
    subtitle: String,
    buttonText: String,
    videos: List<Uri>,
    showCloseButton: Boolean,
    onCloseClicked: () -> Unit,
    onContinueClicked: () -> Unit
) {
    // Padding comes before fillMaxSize and verticalScroll, so it sits outside the scrolling area
    // and the content scrolls inside a 24dp margin on the sides and bottom.
    Column(
        modifier = Modifier
            .background(ExtendedPodiumTheme.colors.surface)
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 24.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The row stays in the layout even when the close button is hidden, which keeps its 16dp
        // top padding; the -12dp offset shifts the icon left toward the column edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .offset(x = (-12).dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            if (showCloseButton) {
                // stringResource is composable, so the label is read here and captured by the
                // non-composable semantics block below.
                val closeString = stringResource(R.string.close)
                IconButton(
                    modifier = Modifier
                        .size(24.dp)
                        .semantics { contentDescription = closeString }, onClick = onCloseClicked
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_close_24),
                        contentDescription = null, /*Using semantics to describe*/
                        tint = ExtendedPodiumTheme.colors.invertedBackground
                    )
                }
            }
        }
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = title,
            color = MaterialTheme.colors.onBackground,
            fontSize = 28.sp, textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h4,
            fontWeight = FontWeight.Bold
        )
        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 20.dp),
            text = subtitle,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
            color = ExtendedPodiumTheme.colors.body2Light
        )
        // The video area is weighted, so it shares the column's leftover height with the spacer
        // below.
        Box(
            modifier = Modifier
                .padding(top = 24.dp, bottom = 24.dp, start = 20.dp, end = 20.dp)
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            VideoPlayer(videos, step)
            // Drawn after the video, this 100dp strip fades from transparent to the surface colour
            // over the video's bottom edge, blending it into the background.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(100.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                ExtendedPodiumTheme.colors.surface
                            )
                        )
                    )
            )
        }
        // With fill = false the spacer may take up to its weighted share without being forced to
        // fill it, pushing the button down when space is left over.
        Spacer(modifier = Modifier
            .fillMaxHeight()
            .weight(weight = 1f, fill = false))
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ExtendedPodiumTheme.colors.invertedBackground,
                contentColor = ExtendedPodiumTheme.colors.surface
            ),
            onClick = onContinueClicked
        ) {
            // The label is upper-cased here, so callers pass the string in normal case.
            Text(
                modifier = Modifier.padding(vertical = 6.dp),
                text = buttonText.uppercase()
            )
        }
    }
}

@Composable
private fun VideoPlayer(list: List<Uri>, step: Int) {
    val context = LocalContext.current.applicationContext
    // Converted to an ARGB int because the player view's shutter, which shows before the first
    // frame is drawn, takes a view colour rather than a Compose Color.
    val backgroundColor = ExtendedPodiumTheme.colors.surface.toArgb()
    // Built once while VideoPlayer stays in composition; the playlist is filled from list at that
    // moment and prepared before any seek.
    val exoPlayer = remember {
        ExoPlayer.Builder(context).build().apply {
            // REPEAT_MODE_ONE loops the current item, so playback stays on the step's video
            // instead of running on into the next one.
            repeatMode = Player.REPEAT_MODE_ONE
            list.forEach { uri -> addMediaItem(MediaItem.fromUri(uri)) }
            prepare()
        }
    }

    // Runs on first composition and again whenever step changes: seekTo(step, 0L) selects the
    // media item at index step from its start, so step 1 jumps to the second video.
    LaunchedEffect(step) {
        exoPlayer.apply {
            seekTo(step, 0L)
            play()
        }
    }

    // The factory runs once and the view keeps the same player, so step changes reach it only
    // through the effect above.
    AndroidView(
        factory = {
            StyledPlayerView(context).apply {
                useController = false
                player = exoPlayer
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // RESIZE_MODE_FIT keeps the video's aspect ratio inside the 390dp-high area, whose
                // top corners are clipped to a 36dp radius.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                setShutterBackgroundColor(backgroundColor)
            }
        },
        modifier = Modifier
            .height(390.dp)
            .clip(RoundedCornerShape(topStart = 36.dp, topEnd = 36.dp))
    )

    // Keyed on Unit, so it disposes only when VideoPlayer leaves composition, releasing the player
    // built by remember.
    DisposableEffect(Unit) {
        onDispose {
            exoPlayer.release()
        }
    }
}

/**
 * Previews step 0 with a 10-minute cycle limit and no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun PhonesFreemiumScreenPreview() {
    AppTheme {
        PhonesFreemiumScreen(
            state = PhonesFreemiumFtuxViewState(0, 10),
            {},
            { },
            { }
        )
    }
}

/**
 * Uses the same state and callbacks as the preview above; the dark video is chosen only if the
 * preview's system setting is dark.
 */
@Preview(showBackground = true)
@Composable
private fun PhonesFreemiumScreenPreview_Dark() {
    AppTheme {
        PhonesFreemiumScreen(
            state = PhonesFreemiumFtuxViewState(0, 10),
            {},
            { },
            { }
        )
    }
}
