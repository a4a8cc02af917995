/*
 * Draws an audio playback row for a call inside a caller-supplied ConstraintLayout scope. The row
 * has a progress bar, current-position and duration labels, a spinner or play/pause button chosen
 * from the media player state, and a call-back button unless the caller is anonymous. Each
 * composition resets the scope and rebuilds every constraint through the private lambdas below.
 * After that, a SideEffect snapshots the resulting constraint set. The first snapshot seeds both
 * the start and end states, and later ones are offered to the channel.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.conversations.details.MediaPlayerStatus
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageMediaPlayerState
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

import kotlinx.coroutines.channels.Channel

@Composable
private fun CallDetailsAudioPlayerContent(
    contentTracker: MutableState<Unit?>,
    currentCompositionSource: Ref<CompositionSource>,
    constraintLayoutScope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    messageMediaPlayerState: MessageMediaPlayerState,
    pauseMediaPlayer: () -> Unit,
    startMediaPlayer: () -> Unit,
    isAnonymous: Boolean,
    startCall: () -> Unit
) {
    // Write to the tracker so its readers recompose in the same pass as the content
    contentTracker.value = Unit
    // The source is set to Content only while it is still Unknown, and any other value already set
    // is left alone.
    if (currentCompositionSource.value == CompositionSource.Unknown) {
        currentCompositionSource.value = CompositionSource.Content
    }
    // Clearing the scope first means the refs and constrainAs calls below describe this
    // composition's layout rather than adding to the previous pass.
    constraintLayoutScope.reset()

    with(constraintLayoutScope) {
        // All five refs are created on every pass, even when callButtonRef goes unused because the
        // caller is anonymous.
        val (progressBarRef, playButtonRef, callButtonRef, currentPositionRef, maxDurationRef) = createRefs()

        LinearProgressIndicator(
            progress = messageMediaPlayerState.progress,
            modifier = Modifier
                .clip(
                    RoundedCornerShape(2.dp)
                )
                .fillMaxWidth()
                .constrainAs(progressBarRef) { progressBarConstraint() }
        )
        // Both strings come straight from the player state and sit 8dp below the progress bar,
        // pinned to the left and right edges respectively.
        Text(
            text = messageMediaPlayerState.currentPosition,
            color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
            modifier = Modifier.constrainAs(currentPositionRef) { positionConstraint(progressBarRef) },
            style = MaterialTheme.typography.caption
        )

        Text(
            text = messageMediaPlayerState.duration,
            color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
            modifier = Modifier.constrainAs(maxDurationRef) { durationConstraint(progressBarRef) },
            style = MaterialTheme.typography.caption
        )

        val playAudioContentDescription = stringResource(id = R.string.play_pause)

        // Branch order matters: an Uninitialized player shows the spinner whatever isPlaying()
        // would return. All three branches use playButtonRef, so the call button always aligns
        // with whichever one is shown.
        when {
            messageMediaPlayerState.status == MediaPlayerStatus.Uninitialized -> {
                CircularProgressIndicator(modifier = Modifier
                    .size(32.dp)
                    .constrainAs(playButtonRef) { spinnerConstraint(currentPositionRef) })
            }

            messageMediaPlayerState.isPlaying() -> {
                // The Image's own contentDescription is null, and the label comes from the
                // semantics modifier next to the click handler.
                Image(
                    painter = painterResource(id = R.drawable.ic_pause_button),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .clickable(onClick = pauseMediaPlayer)
                        .semantics(mergeDescendants = false) { contentDescription = playAudioContentDescription }
                        .constrainAs(playButtonRef) { pauseImageConstraint(currentPositionRef) }
                )
            }

            else -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_play_button),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .clickable(onClick = startMediaPlayer)
                        .semantics(mergeDescendants = false) { contentDescription = playAudioContentDescription }
                        .constrainAs(playButtonRef) { playImageConstraint(currentPositionRef) }
                )
            }
        }

        // When the caller is anonymous, neither the label nor the call image is composed, so
        // callButtonRef gets no constraints.
        if (!isAnonymous) {
            val callMediaActionContentDescription = stringResource(id = R.string.call_back)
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
                    .clickable(onClick = startCall)
                    .semantics(mergeDescendants = false) { contentDescription = callMediaActionContentDescription }
                    .constrainAs(callButtonRef) { callImageConstraint(playButtonRef) }
            )
        }
    }

    // Capture updated constraints as the start/end for animation
    val sideEffect: () -> Unit = remember(constraintLayoutScope, channel) {
        {
            // The container object is cloned so that this snapshot stays unchanged when the shared
            // scope is next reset and rebuilt.
            val newConstraintSet = RawConstraintSet(constraintLayoutScope.containerObject.clone())
            // If either state is still null, both are seeded with the same set, so start equals
            // end. For example, the first composition seeds them, and later compositions go
            // through the channel.
            if (start.value == null || end.value == null) {
                start.value = newConstraintSet
                end.value = start.value
            } else {
                // trySend does not suspend, and its result is ignored, so a set that cannot be
                // delivered right away is dropped.
                channel.trySend(newConstraintSet)
            }
        }
    }
    // SideEffect runs the lambda after each successful composition, so the snapshot reflects the
    // constraints built in that pass.
    SideEffect(sideEffect)
}

private val progressBarConstraint: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
    centerHorizontallyTo(parent)
    start.linkTo(parent.start)
    top.linkTo(parent.top)
}

private val spinnerConstraint: ConstrainScope.(ConstrainedLayoutReference) -> Unit =
    { positionRef ->
        centerVerticallyTo(positionRef)
        end.linkTo(parent.end)
        top.linkTo(parent.bottom)
        bottom.linkTo(parent.bottom)
    }

private val positionConstraint: ConstrainScope.(ConstrainedLayoutReference) -> Unit =
    { progressBarRef ->
        top.linkTo(progressBarRef.bottom, margin = 8.dp)
        start.linkTo(parent.start)
        rotationZ = 0F
    }

private val durationConstraint: ConstrainScope.(ConstrainedLayoutReference) -> Unit =
    { progressBarRef ->
        top.linkTo(progressBarRef.bottom, margin = 8.dp)
        end.linkTo(parent.end)
        rotationZ = 0F
    }

/**
 * Play and pause differ only in the gap after the position label: 32dp here versus 28dp for pause.
 * With start and end both linked, the button centers in the span between that gap and the parent's
 * end.
 */
private val playImageConstraint: ConstrainScope.(ConstrainedLayoutReference) -> Unit =
    { currentPositionRef ->
        centerVerticallyTo(currentPositionRef)
        start.linkTo(currentPositionRef.end, margin = 32.dp)
        end.linkTo(parent.end)
        top.linkTo(parent.bottom)
        bottom.linkTo(parent.bottom)
    }

/**
 * The call button sits at the parent's start with no margin, vertically centered on the play
 * button.
 */
private val callImageConstraint: ConstrainScope.(ConstrainedLayoutReference) -> Unit =
    { playButtonRef ->
        centerVerticallyTo(playButtonRef)
        start.linkTo(parent.start, margin = 0.dp)
        top.linkTo(parent.bottom)
        bottom.linkTo(parent.bottom)
    }

private val pauseImageConstraint: ConstrainScope.(ConstrainedLayoutReference) -> Unit =
    { currentPositionRef ->
        centerVerticallyTo(currentPositionRef)
        start.linkTo(currentPositionRef.end, margin = 28.dp)
        end.linkTo(parent.end)
        top.linkTo(parent.bottom)
        bottom.linkTo(parent.bottom)
    }
