package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.conversations.details.MediaPlayerStatus
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageMediaPlayerState
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

/**
 * Shows a call recording's progress bar, elapsed and total times, and a play/pause control. A
 * call-back button is added unless the call is anonymous.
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

        val (progress, playPauseButton, callBackButton,
            currentPosition, callDuration) = createRefs()

        LinearProgressIndicator(
            progress = state.progress,
            modifier = Modifier
                .clip(RoundedCornerShape(2.dp))
                .fillMaxWidth()
                .constrainAs(progress) {
                    top.linkTo(parent.top, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)

                    // Stretches the bar between the start and end constraints set above.
                    width = Dimension.fillToConstraints
                }
        )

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

        // Read here because stringResource is composable and cannot be called inside the semantics
        // lambda.
        val playPauseButtonTitle = stringResource(id = R.string.play_pause)

        // While the player is uninitialized, a spinner takes the play/pause slot. This keeps the
        // playPauseButton reference placed, so the call-back button still has an anchor. A 32dp
        // spinner at a 12dp margin has its centre 28dp from the left, the same as a 40dp button at
        // 8dp.
        if (state.status == MediaPlayerStatus.Uninitialized) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(32.dp)
                    .constrainAs(playPauseButton) {
                        top.linkTo(currentPosition.bottom, margin = 8.dp)
                        start.linkTo(parent.start, margin = 12.dp)
                    })
        } else {
            // Both icons share one accessibility label. Only the click handler and drawable differ
            // between playing and paused.
            if (state.isPlaying()) {
                // contentDescription is null because the label comes from the semantics modifier
                // instead.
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

        // Anonymous calls get no call-back button, so the right side stays empty.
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
                        // Only the top edges are aligned. When the 32dp spinner shows, this 40dp
                        // button sits lower than the spinner's centre.
                        top.linkTo(playPauseButton.top)
                        end.linkTo(parent.end, margin = 8.dp)
                    }
            )
        }
    }
}
