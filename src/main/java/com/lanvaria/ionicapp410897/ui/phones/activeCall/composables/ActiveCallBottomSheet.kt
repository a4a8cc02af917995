/*
 * Draws the in-call control sheet: an optional poor-connection banner with a rounded panel laid
 * partly over it, a row of four round controls (hold, speaker or audio, mute, end), and a list of
 * further call actions. Every value shown is read from ActiveCallModel, and every tap is passed
 * out through a callback, so the caller owns all call state and changes it in response. The only
 * state kept here is whether the audio-device menu is open. Two previews render the sheet with a
 * default model and with a call whose number is "Anonymous".
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.phones.PodiumCall
import com.lanvaria.ionicapp410897.ui.phones.activeCall.ActiveCallModel
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors

import java.util.Date
import org.joda.time.DateTime

/**
 * Stateless apart from the menu flag: toggling hold, mute or speaker changes nothing here until
 * the caller supplies a new state whose flags change the styling. The modifier goes on the outer
 * Box only, so size and placement set by the caller apply to the banner and the panel together.
 */
@Composable
internal fun ActiveCallBottomSheet(
    modifier: Modifier = Modifier,
    state: ActiveCallModel,
    onClickHold: () -> Unit,
    selectAudioDevice: (Int) -> Unit,
    toggleSpeaker: () -> Unit,
    muteCall: () -> Unit,
    onClickEndCall: () -> Unit,
    onTransferClicked: () -> Unit,
    onDialpadClicked: () -> Unit,
    onContactClicked: () -> Unit,
    onTextClicked: () -> Unit,
    onNoteClicked: () -> Unit
) {

    // Kept with remember, so it survives recomposition but resets to false if the sheet leaves
    // composition. It is set to true only when several audio devices are present, and set back to
    // false by the menu's dismiss or by a tap when only one device is present.
    var isPopUpMenuShowing by remember {
        mutableStateOf(false)
    }
    // The Box gets no background, so the space above the panel stays see-through when the banner
    // is hidden. The clip rounds the banner's top corners to match the panel.
    Box(
        modifier = modifier.clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp)),
        contentAlignment = Alignment.TopStart
    ) {

        // When the flag changes, the old content fades out while the new content fades in. For
        // false the lambda draws nothing, so hiding the banner shows it fading to empty rather
        // than jumping away.
        AnimatedContent(
            targetState = state.shouldShowPoorQualityIndicator,
            transitionSpec = { fadeIn() togetherWith fadeOut() }
        ) { showIndicator ->
            if (showIndicator) PoorConnectionIndicator()
        }

        // The panel starts 46dp down, but the banner is 56dp tall. The panel is declared after the
        // banner, so it draws on top and hides the banner's bottom 10dp, leaving only its text
        // strip visible above the panel's rounded corners.
        Column(
            modifier = Modifier
                .padding(top = 46.dp)
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                .background(ExtendedPodiumTheme.colors.voiceActionBarBackground),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // A short 40dp line centred at the top of the panel, spaced 12dp from its edge.
            Divider(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .width(40.dp),
                color = ExtendedPodiumTheme.colors.darkModeLightBackground,
                thickness = 1.dp
            )
            // SpaceEvenly places equal gaps between and around the four control columns, whatever
            // the sheet's width.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    // Hold uses inverted styling as its on state: a white circle with a tint in
                    // the bar colour when held, and a faint white10 circle with a white icon
                    // otherwise. Mute follows the same pattern.
                    IconButton(
                        onClick = onClickHold,
                        modifier = Modifier
                            .size(56.dp)
                            .background(
                                if (state.isHold) Color.White else ExtendedPodiumTheme.colors.white10,
                                CircleShape
                            )
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_hold),
                            contentDescription = null,
                            tint = if (state.isHold) ExtendedPodiumTheme.colors.voiceActionBarBackground else Color.White
                        )
                    }
                    Text(
                        modifier = Modifier.padding(top = 6.dp),
                        color = Color.White,
                        text = stringResource(R.string.hold),
                        textAlign = TextAlign.Center
                    )
                }

                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    IconButton(
                        // With several audio devices the picker opens instead of toggling the speaker
                        onClick = {
                            if (!state.isMultipleAudio) {
                                // The flag is cleared here as well. If the menu was opened while
                                // several devices were present and the model later reports only
                                // one, this tap closes the menu instead of leaving it expanded.
                                isPopUpMenuShowing = false
                                toggleSpeaker()
                            } else {
                                isPopUpMenuShowing = true
                            }
                        },
                        modifier = Modifier
                            .size(56.dp)
                            .background(
                                if (state.isDefaultAudio) ExtendedPodiumTheme.colors.white10 else Color.White,
                                CircleShape
                            )
                    ) {
                        // This styling is the reverse of hold and mute. The button is highlighted
                        // when the model says the audio is not on the default device, so it shows
                        // routing rather than whether the last tap succeeded.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_speaker),
                            contentDescription = null,
                            tint = if (state.isDefaultAudio) Color.White else ExtendedPodiumTheme.colors.voiceActionBarBackground
                        )
                    }
                    // The label follows the same flag as the click handler. It reads audio when
                    // the tap will open the picker and speaker when the tap toggles directly, so
                    // the label always matches what the tap does.
                    Text(
                        modifier = Modifier.padding(top = 6.dp),
                        color = Color.White,
                        text =
                            if (state.isMultipleAudio) {
                                stringResource(R.string.audio)
                            } else {
                                stringResource(R.string.speaker)
                            },
                        textAlign = TextAlign.Center
                    )
                    //====== Drop Down Options Menu ======
                    AudioDevicesDropMenu(
                        expanded = isPopUpMenuShowing,
                        onDismiss = { isPopUpMenuShowing = false },
                        selectAudioDevice = selectAudioDevice,
                        state = state
                    )
                }
                // Mute uses the same on and off styling as hold, driven by state.isMuted.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    IconButton(
                        onClick = muteCall,
                        modifier = Modifier
                            .size(56.dp)
                            .background(
                                if (state.isMuted) Color.White else ExtendedPodiumTheme.colors.white10,
                                CircleShape
                            )
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_mute),
                            contentDescription = null,
                            tint = if (state.isMuted) ExtendedPodiumTheme.colors.voiceActionBarBackground else Color.White
                        )
                    }
                    Text(
                        modifier = Modifier.padding(top = 6.dp),
                        color = Color.White,
                        text = stringResource(R.string.mute),
                        textAlign = TextAlign.Center
                    )
                }
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    // The clip comes before the background, so the red fill is drawn inside a
                    // circle. Unlike the other three buttons, its look never changes with state.
                    IconButton(
                        onClick = onClickEndCall,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(56.dp)
                            .background(PodiumColors.redBase)
                            .align(Alignment.CenterHorizontally)
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_end_call),
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                    Text(
                        modifier = Modifier.padding(top = 6.dp),
                        color = Color.White,
                        text = stringResource(R.string.end),
                        textAlign = TextAlign.Center
                    )
                }
            }

            // A full-width divider separates the control row from the list of further actions.
            Divider(
                modifier = Modifier.padding(vertical = 8.dp),
                color = ExtendedPodiumTheme.colors.darkModeLightBackground
            )

            // Transfer and dialpad are always listed. The label text is also used as the content
            // description for accessibility.
            ActiveCallSheetOption(
                text = stringResource(R.string.transfer),
                painter = painterResource(id = R.drawable.ic_transfer_icon_24x24),
                onClick = onTransferClicked,
                contentDescription = stringResource(R.string.transfer)
            )
            ActiveCallSheetOption(
                text = stringResource(R.string.dialpad),
                painter = painterResource(id = R.drawable.ic_dialpad),
                onClick = onDialpadClicked,
                contentDescription = stringResource(R.string.dialpad)
            )
            // For an anonymous caller, the contact, text and note actions are left out together
            // with the divider above them. Their callbacks are then never triggered from this
            // sheet.
            if (!state.isAnonymous) {
                Divider(
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = ExtendedPodiumTheme.colors.darkModeLightBackground
                )
                ActiveCallSheetOption(
                    text = stringResource(R.string.view_contact_profile),
                    painter = painterResource(id = R.drawable.ic_contacts_light),
                    onClick = onContactClicked,
                    contentDescription = stringResource(R.string.view_contact_profile)
                )
                ActiveCallSheetOption(
                    text = stringResource(R.string.send_a_text),
                    painter = painterResource(id = R.drawable.ic_inbox_light),
                    onClick = onTextClicked,
                    contentDescription = stringResource(R.string.send_a_text)
                )
                ActiveCallSheetOption(
                    text = stringResource(R.string.add_note),
                    painter = painterResource(id = R.drawable.ic_notepad_pencil),
                    onClick = onNoteClicked,
                    contentDescription = stringResource(R.string.add_note)
                )
            }

            // Fixed empty space at the bottom of the panel, below the last option.
            Spacer(
                modifier = Modifier.height(50.dp)
            )
        }
    }
}

/**
 * Used inside the Box above. Its text is aligned to the top with 12dp padding, so it stays
 * readable when the panel covers the bottom 10dp of its 56dp height. Its top corners use the same
 * 12dp rounding as the panel.
 */
@Composable
fun PoorConnectionIndicator() {
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 12.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp
            ))
            .background(PodiumColors.orangeDarkest),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.padding(12.dp),
            text = stringResource(R.string.poor_network_connection),
            color = PodiumColors.goldLightest,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2,
        )
    }
}

/**
 * Renders the sheet with a default ActiveCallModel and no-op callbacks. What appears depends on
 * that model's defaults, such as whether the banner and the contact options show.
 */
@Preview
@Composable
private fun PreviewActiveCallBottomSheet() {
    AppTheme {
        Box {
            ActiveCallBottomSheet(
                state = ActiveCallModel(),
                onClickHold = {},
                selectAudioDevice = {},
                toggleSpeaker = {},
                muteCall = {},
                onClickEndCall = {},
                onTransferClicked = {},
                onDialpadClicked = {},
                onContactClicked = {},
                onTextClicked = {},
                onNoteClicked = {}
            )
        }
    }
}

/**
 * Gives the model a call whose number is "Anonymous". Whether the contact, text and note options
 * are hidden depends on how ActiveCallModel sets isAnonymous from this call.
 */
@Preview
@Composable
private fun PreviewAnonymousActiveCallBottomSheet() {

    // Preview with the number set to "Anonymous" and a start time taken from the current
    // clock.
    val activeCall = PodiumCall(phoneNumber = "Anonymous", callConnectedTimeStamp = DateTime(Date().time))

    // The Surface with 32dp padding gives the sheet a framed background in the preview, unlike the
    // first preview, which places it in a bare Box.
    AppTheme {
        Surface(
            Modifier.padding(32.dp)
        ) {
            Box {
                ActiveCallBottomSheet(
                    state = ActiveCallModel(activeCall = activeCall),
                    onClickHold = {},
                    selectAudioDevice = {},
                    toggleSpeaker = {},
                    muteCall = {},
                    onClickEndCall = {},
                    onTransferClicked = {},
                    onDialpadClicked = {},
                    onContactClicked = {},
                    onTextClicked = {},
                    onNoteClicked = {}
                )
            }
        }
    }
}
