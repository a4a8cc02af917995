/*
 * Renders a paged list of voicemails as Compose UI. VoicemailsTab composes one Voicemail row per
 * entry in the model and asks for the next page when the last loaded row is composed. Each row
 * chooses an avatar and shows the caller name, duration, a privacy lock, a relative timestamp and,
 * when a contact is attached, an info button. Below the row, an animated section holds AudioPlayer
 * and the transcript, both driven by the row's mediaPlayerState. No playback or paging state lives
 * here: every tap, play, pause, call and fetch is passed to lambdas supplied by the caller.
 */
@file:KoverIgnore

package com.lanvaria.ionicapp410897.ui.phones.callHistory

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.common.composables.Initials
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter
import com.lanvaria.ionicapp410897.utils.Utils

/**
 * Stateless list tab that reads the voicemails and the endOfPaginationReached flag from the model
 * and forwards every action upward through the given callbacks.
 */
@Composable
fun VoicemailsTab(
    model: VoiceMailsTabModel,
    fetchNextPage: () -> Unit,
    onCallClicked: (String, PhonesContactModel?, LocationModel) -> Unit,
    openCallDetails: (String) -> Unit,
    onVoicemailClicked: (Int, Context) -> Unit,
    startMediaPlayer: () -> Unit,
    pauseMediaPlayer: () -> Unit
){
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(top = 16.dp, bottom = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Items are keyed by list position, so a row's identity is its index. Appending a page
        // keeps existing keys unchanged: with 20 loaded, the keys are 0..19 and the next page adds
        // keys from 20 onward.
        itemsIndexed(model.voicemails, key = { index, _ -> index }) { index, voicemail ->
            // Request the next page once the last loaded voicemail is shown
            if (index == model.voicemails.lastIndex && !model.endOfPaginationReached) {
                // The effect is keyed on index, so it runs once while that row stays composed.
                // With 20 items, row 19 triggers one fetch. Once the list grows to 40, row 39
                // becomes last and triggers the next fetch. If a fetch adds nothing, row 19 stays
                // last and does not fetch again until it leaves and re-enters composition.
                LaunchedEffect(index) { fetchNextPage() }
            }
            // The startCall lambda captures this voicemail's number, contact and location, so the
            // player's call button dials the caller of its own row.
            Voicemail(
                voicemail = voicemail,
                index = index,
                isMediaPlayerOpen = {
                    false
                },
                startCall = {
                    onCallClicked(voicemail.consumerNumber, voicemail.contact, voicemail.location)
                },
                onInfoButtonClicked = openCallDetails,
                onClick = onVoicemailClicked,
                startMediaPlayer = startMediaPlayer,
                pauseMediaPlayer = pauseMediaPlayer
            )
        }
        if(model.endOfPaginationReached.not()) {
            item {
            }
        }
    }
}

/**
 * One voicemail row: a header with avatar, name, details and timestamp, plus an expandable player
 * section.
 */
@Composable
fun Voicemail(
    voicemail: VoicemailModel,
    index: Int,
    isMediaPlayerOpen: () -> Boolean,
    startCall: () -> Unit,
    onInfoButtonClicked: (String) -> Unit,
    onClick: (Int, Context) -> Unit,
    startMediaPlayer: () -> Unit,
    pauseMediaPlayer: () -> Unit
){
    val context = LocalContext.current
    // The interaction source is remembered so it stays the same across recompositions. With
    // indication set to null, tapping the row shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // A tap on the row passes this row's list index and the current Android context to the caller.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { onClick(index,context) },

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){

        // A divider is drawn above every row except the first, so dividers appear only between
        // rows.
        if (index != 0) {
            Divider(color = PodiumDesignSystem.colors.surface.primary.pageDivider)
        }
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            // All six references are created every time, even though the lock and info button are
            // only constrained when they are composed.
            val (ic_voicemail, voicemailer, input_message, ic_lock, timestamp, callSymbol) = createRefs()

            val avatarMod = Modifier
                .padding(end = 8.dp)
                .constrainAs(ic_voicemail) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }

            when {
                // The order of these branches matters. An anonymous voicemail gets the grey avatar
                // even if it has a contact. Only after that does a named contact get initials.
                voicemail.isAnonymous -> {
                    Image(
                        painter = painterResource(
                            id = if (isSystemInDarkTheme()) {
                                R.drawable.ic_avatar_grey_dark
                            } else {
                                R.drawable.ic_avatar_grey_light
                            }
                        ),
                        contentDescription = null,
                        modifier = avatarMod.size(32.dp)
                    )
                }
                // A contact whose name is blank fails this check and falls through to the
                // number-based avatar.
                voicemail.contact != null && voicemail.contact?.name.orEmpty().isNotBlank() -> {
                    Initials(
                        name = voicemail.contact?.name ?: "",
                        phoneOrEmail = voicemail.contact?.phoneNumber ?: "",
                        modifier = avatarMod
                    )
                }
                else -> {
                    Image(
                        painter = painterResource(
                            id = Utils.getAvatarResId(voicemail.consumerNumber)
                        ),
                        contentDescription = null,
                        modifier = avatarMod.size(32.dp)
                    )
                }
            }
            // The name falls back in steps: the contact name if it is not blank, then the
            // formatted number, then the raw number if the formatter returns null. For example, a
            // contact named "  " is skipped and the formatted number is shown instead.
            val callerName = voicemail.contact?.name
                ?.takeIf { it.isNotBlank() }
                ?: PhoneNumberFormatter.format(voicemail.consumerNumber) ?: voicemail.consumerNumber

            Text(text = callerName,
                modifier = Modifier
                    .constrainAs(voicemailer) {
                        start.linkTo(ic_voicemail.end)
                        top.linkTo(parent.top)
                    },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle1
            )
            // For private voicemails a bullet is appended after the duration, so the lock icon
            // placed after this text reads as a separate marker.
            Text(
                text = Utils.secondsToMinutes(voicemail.duration)
                        +(if (voicemail.isPrivate) " \u2022 " else ""),
                modifier = Modifier.constrainAs(input_message) {
                    start.linkTo(ic_voicemail.end)
                    top.linkTo(voicemailer.bottom)
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body2.copy(color = PodiumDesignSystem.colors.text.primary.textBodySecondary)
            )
            if (voicemail.isPrivate) {
                Icon(
                    painter = painterResource(R.drawable.ic_lock),
                    contentDescription = null,
                    modifier = Modifier
                        .size(14.dp)
                        .constrainAs(ic_lock) {
                            // The lock is attached to the end of the duration text and centred
                            // vertically on it.
                            start.linkTo(input_message.end)
                            top.linkTo(input_message.top)
                            bottom.linkTo(input_message.bottom)
                        },
                    tint = PodiumDesignSystem.colors.text.primary.textBodySecondary
                )
            }

            // The first value of the pair is a string resource id and the second is an optional
            // format argument. A non-blank second value, such as "5", is substituted into the
            // string. A blank second value selects the plain string with no argument.
            val formattedTimestamp = if (voicemail.formattedTimeSincePair.second.isNotBlank())
                stringResource(voicemail.formattedTimeSincePair.first, voicemail.formattedTimeSincePair.second)
            else
                stringResource(voicemail.formattedTimeSincePair.first)

            Text(
                text = formattedTimestamp,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .constrainAs(timestamp) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // This uses the same contact check as the info button below, so the
                        // timestamp links to callSymbol only when that button is composed.
                        // Otherwise the timestamp sits 16dp from the parent's end.
                        if (voicemail.contact != null) {
                            end.linkTo(callSymbol.start)
                        } else {
                            end.linkTo(parent.end, margin = 16.dp)
                        }
                    },
                style = MaterialTheme.typography.caption
            )
            // Contact details
            if(voicemail.contact != null) {
                // The description is read here because stringResource is composable and cannot be
                // called inside the semantics lambda.
                val contactDetails = stringResource(R.string.contact_details)
                // The info button passes the consumer number, not a contact identifier, to
                // onInfoButtonClicked.
                IconButton(
                    onClick = { onInfoButtonClicked(voicemail.consumerNumber) },
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 16.dp,
                            bottom = 0.dp
                        )
                        .semantics { contentDescription = contactDetails }
                        .constrainAs(callSymbol) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                        }
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = null
                    )
                }
            }
        }

        // The player section is shown only when isMediaPlayerOpen returns true. The lambda is read
        // on each composition of the row.
        AnimatedVisibility(visible = isMediaPlayerOpen()) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The content animates whenever isLoading changes. Both states render AudioPlayer
                // with the same state object.
                AnimatedContent(
                    targetState = voicemail.mediaPlayerState.isLoading,
                    label = ""
                ) {
                    AudioPlayer(
                        state = voicemail.mediaPlayerState,
                        isAnonymous = voicemail.isAnonymous,
                        startCall = startCall,
                        startMediaPlayer = startMediaPlayer,
                        pauseMediaPlayer = pauseMediaPlayer
                    )
                }
                Text(
                    text = voicemail.transcript,
                    modifier = Modifier.padding(all = 16.dp),
                    style = MaterialTheme.typography.body2.copy(
                        color = PodiumDesignSystem.colors.text.primary.textBodySecondary
                    )
                )
            }
        }
    }
}

/**
 * Playback controls: a progress bar, a play/pause toggle and an optional call-back button, all
 * laid out under the bar.
 */
@Composable
fun AudioPlayer(
    state: MediaPlayerState,
    isAnonymous: Boolean,
    startCall: () -> Unit,
    startMediaPlayer: () -> Unit,
    pauseMediaPlayer: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        val (timer, playPause, call) = createRefs()

        // LinearProgressIndicator takes progress as a fraction, where 0 is empty and 1 is full,
        // read directly from the state.
        LinearProgressIndicator(
            progress = state.progress,
            modifier = Modifier
                .padding(start = 4.dp)
                .clip(RoundedCornerShape(2.dp))
                .fillMaxWidth()
                .constrainAs(timer) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
        )

        // The description is resolved once before the branches, so the play and pause images share
        // the same accessibility label.
        val contentDescriptionValue = stringResource(R.string.play_pause)

        // Both branches use the playPause reference with the same constraints. Only the image and
        // the callback differ: pause while playing, start otherwise.
        if (state.isPlaying) {
            Image(
                painter = painterResource(R.drawable.ic_pause_button),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .clickable { pauseMediaPlayer() }
                    .semantics { contentDescription = contentDescriptionValue }
                    .constrainAs(playPause) {
                        start.linkTo(parent.start)
                        top.linkTo(timer.bottom, margin = 8.dp)
                    }
            )
        } else {
            Image(
                painter = painterResource(R.drawable.ic_play_button),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .clickable { startMediaPlayer() }
                    .semantics { contentDescription = contentDescriptionValue }
                    .constrainAs(playPause) {
                        start.linkTo(parent.start)
                        top.linkTo(timer.bottom, margin = 8.dp)
                    }
            )
        }

        // The call-back button is not composed for anonymous voicemails.
        if (!isAnonymous) {
            val callBackDescription = stringResource(R.string.call_back)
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
                    .size(32.dp)
                    .clip(CircleShape)
                    .clickable {
                        startCall()
                    }
                    .semantics { contentDescription = callBackDescription }
                    .constrainAs(call) {
                        // The call button sits 8dp to the right of the play/pause control, with
                        // their top edges aligned.
                        start.linkTo(playPause.end, margin = 8.dp)
                        top.linkTo(playPause.top)
                    }
            )
        }
    }
}
