/*
 * Draws parts of the call details screen: an error row for a recording that failed to load, a
 * bordered notice for a private call, and an audio player for the recording. The player keeps no
 * playback state of its own. It reads progress, time strings, status and isPlaying from the
 * MessageMediaPlayerState it is given. Taps only invoke the startMediaPlayer, pauseMediaPlayer and
 * startCall lambdas, so the visible control changes only when the caller passes in a new state.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.lanvaria.ionicapp410897.ui.conversations.details.MediaPlayerStatus
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageMediaPlayerState

// Error shown when a call recording fails to load.
@Composable
fun CallRecordingError() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon has no content description, so the message text below is what carries the
        // meaning for accessibility services.
        Icon(
            painterResource(R.drawable.ic_alert_circle),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = PodiumDesignSystem.colors.text.primary.textError,
        )

        Text(
            stringResource(R.string.call_recording_not_loaded),
            modifier = Modifier.padding(top = 6.dp),
            color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
            style = MaterialTheme.typography.caption,
        )
    }
}

// Notice shown when a call is private.
@Composable
fun PrivateCallBlocker(modifier: Modifier = Modifier) {
    // The border comes before the padding, so the rounded outline wraps the outer edge and the 36
    // dp horizontal inset sits inside it. Vertical padding is zero because the icon's 24 dp top
    // padding and the last text's 24 dp bottom padding already supply the space above and below.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = PodiumDesignSystem.colors.surface.primary.pageDivider,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(horizontal = 36.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painterResource(R.drawable.ic_lock),
            contentDescription = null,
            modifier = Modifier.padding(top = 24.dp),
            tint = PodiumDesignSystem.colors.icons.bottomNav.selected,
        )

        Text(
            stringResource(R.string.call_is_private),
            modifier = Modifier.padding(top = 16.dp),
            color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
            style = MaterialTheme.typography.subtitle2,
        )
        // This is the only text here that is centred explicitly, since the permission message can
        // wrap onto several lines within the 36 dp insets.
        Text(
            stringResource(R.string.need_permission_from_owner),
            modifier = Modifier.padding(top = 12.dp, bottom = 24.dp),
            color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption,
        )
    }
}

/**
 * The player is one ConstraintLayout. The progress bar is at the top, the time texts sit below it,
 * and the play/pause control and the optional call-back button share a row under the times.
 */
@Composable
fun CallDetailsAudioPlayer(
    state: MessageMediaPlayerState,
    isAnonymous: Boolean,
    startCall: () -> Unit,
    startMediaPlayer: () -> Unit,
    pauseMediaPlayer: () -> Unit
) {

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
    ) {

        // All five references are created up front by the destructuring call, including
        // callBackButton, which is created even when isAnonymous leaves that button out.
        val (progress, playPauseButton, callBackButton,
            currentPosition, callDuration) = createRefs()

        // state.progress is passed directly as the determinate fraction, so it is read as a value
        // from 0 to 1.
        LinearProgressIndicator(
            progress = state.progress,
            modifier = Modifier
                .clip(RoundedCornerShape(2.dp))
                .fillMaxWidth()
                .constrainAs(progress) {
                    top.linkTo(parent.top, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)

                    // fillToConstraints makes the bar's width span the distance between its start
                    // and end links, which here is the full parent width.
                    width = Dimension.fillToConstraints
                }
        )

        // currentPosition and duration are shown as the preformatted strings held in the state; no
        // formatting happens here.
        Text(
            text = state.currentPosition,
            style = MaterialTheme.typography.caption,
            color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
            modifier = Modifier.constrainAs(currentPosition) {
                top.linkTo(progress.bottom, margin = 8.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        Text(
            text = state.duration,
            style = MaterialTheme.typography.caption,
            color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
            modifier = Modifier.constrainAs(callDuration) {
                top.linkTo(progress.bottom, margin = 8.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        // The label is resolved here because stringResource is composable and cannot be called
        // inside the non-composable semantics lambdas below.
        val playPauseButtonTitle = stringResource(id = R.string.play_pause)

        // While the player is Uninitialized, a spinner takes the playPauseButton reference, so the
        // call-back button that is aligned to it still has an anchor. The spinner is 32 dp at a 12
        // dp margin and the buttons are 40 dp at an 8 dp margin. Both centres therefore fall 28 dp
        // from the start edge (12 + 16 and 8 + 20).
        if (state.status == MediaPlayerStatus.Uninitialized) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(32.dp)
                    .constrainAs(playPauseButton) {
                        top.linkTo(currentPosition.bottom, margin = 8.dp)
                        start.linkTo(parent.start, margin = 12.dp)
                    })
        } else {
            // While audio is playing, the pause image is shown and a tap pauses playback.
            // Otherwise the play image is shown and a tap starts playback.
            if (state.isPlaying) {
                // contentDescription is null on the image itself, but the semantics modifier
                // supplies the shared play/pause label, so both states announce the same text.
                // clip comes before clickable so the ripple stays inside the circle.
                Image(
                    painter = painterResource(id = R.drawable.ic_pause_button),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .clickable { pauseMediaPlayer() }
                        .semantics { contentDescription = playPauseButtonTitle }
                        .constrainAs(playPauseButton) {
                            top.linkTo(currentPosition.bottom, margin = 8.dp)
                            start.linkTo(parent.start, margin = 8.dp)
                        }
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_play_button),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .clickable { startMediaPlayer() }
                        .semantics { contentDescription = playPauseButtonTitle }
                        .constrainAs(playPauseButton) {
                            top.linkTo(currentPosition.bottom, margin = 8.dp)
                            start.linkTo(parent.start, margin = 8.dp)
                        }
                )
            }
        }

        // For an anonymous caller, the call-back button is not composed at all, and only the
        // playback controls remain.
        if (!isAnonymous) {
            val callBackTitle = stringResource(id = R.string.call_back)

            Image(
                painter = painterResource(
                    id = if (isSystemInDarkTheme()) {
                        R.drawable.ic_call_button_dark
                    } else {
                        R.drawable.ic_call_button_light
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable { startCall() }
                    .semantics { contentDescription = callBackTitle }
                    .constrainAs(callBackButton) {
                        // The button's top is aligned with the play/pause slot's top, which in the
                        // loading state is the top of the spinner.
                        top.linkTo(playPauseButton.top)
                        end.linkTo(parent.end, margin = 8.dp)
                    }
            )
        }
    }
}
