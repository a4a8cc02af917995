/*
 * Builds the Compose UI for an ongoing phone call. A bottom sheet scaffold holds either the call
 * controls or a bad-call feedback form, and its body shows either the call content or a dialpad.
 * The call status drives the sheet: Ringing expands it, Disconnected collapses it at once, and
 * Connected collapses it after three seconds. The peek height animates between 0dp and 170dp. One
 * dialpadState boolean is created in ActiveCallScreen and shared: the sheet's dialpad button
 * toggles it and collapses the sheet, and the dialpad's hide callback clears it. Every user action
 * goes straight up through a callback, and the previews build sample ActiveCallModel values.
 */
@file:KoverIgnore

package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.phones.PodiumCall
import com.lanvaria.ionicapp410897.ui.phones.activeCall.composables.ActiveCallBottomSheet
import com.lanvaria.ionicapp410897.ui.phones.activeCall.composables.ActiveCallContent
import com.lanvaria.ionicapp410897.ui.phones.activeCall.composables.ActiveCallLocation
import com.lanvaria.ionicapp410897.ui.phones.callHistory.WhatWentWrongBottomSheet
import com.lanvaria.ionicapp410897.ui.phones.dialer.DialPad
import com.lanvaria.ionicapp410897.ui.phones.dialer.DialPadSmallScreen
import com.lanvaria.ionicapp410897.ui.phones.dialer.DialerViewState
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.joda.time.DateTime

import kotlin.time.Duration.Companion.seconds

/**
 * Top-level active call screen. It owns the scaffold state, the dialpad flag and a coroutine
 * scope, and passes all three down to the sheet and the body. Those pieces must share the same
 * instances so that a toggle in the sheet is seen by the body. Every action is forwarded to the
 * caller's lambdas, and none is handled here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ActiveCallScreen(
    state: ActiveCallModel,
    toggleHold: () -> Unit,
    selectAudioDevice: (Int) -> Unit,
    toggleSpeaker: () -> Unit,
    muteCall: () -> Unit,
    onClickEndCall: () -> Unit,
    onHoldListClicked: () -> Unit,
    onCallOnHoldClicked: (Int) -> Unit,
    onClickMinimize: () -> Unit,
    onContactClicked: () -> Unit,
    onTextClicked: () -> Unit,
    onNoteClicked: () -> Unit,
    onTransferClicked: () -> Unit,
    badCallItemChecked: (BadCallOption) -> Unit,
    submitFeedback: (String) -> Boolean,
    onClickClose: () -> Unit,
    dialChar: (String) -> Unit,
    onClickGood: () -> Unit,
    onClickBad: () -> Unit,
    onBackPressed: () -> Unit
    ) {

    // Takes over the system back gesture, so the default back behaviour does not run and the
    // caller decides what back means during a call.
    BackHandler { onBackPressed() }

    // The sheet starts collapsed. It is remembered, so recomposition keeps whatever expand or
    // collapse state the effect below or the user has set.
    val bottomSheetState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(
            BottomSheetValue.Collapsed
        )
    )

    // Click lambdas are not coroutines, so the sheet callbacks use this scope to call the
    // suspending collapse().
    val scope = rememberCoroutineScope()
    // False shows the call content and true shows the dialpad. It is shared by reference with both
    // the sheet and the body.
    val dialpadState = remember { mutableStateOf(false) }

    // Keyed on callStatus, so each status change cancels the running block and starts a new one.
    LaunchedEffect(state.callStatus, bottomSheetState) {
        when (state.callStatus) {
            CallStatus.Disconnected -> {
                bottomSheetState.bottomSheetState.collapse()
            }

            CallStatus.Connected -> {
                // A sheet expanded during Ringing stays open for three seconds after Connected. If
                // the status changes within that window, the restart cancels this pending
                // collapse.
                delay(3.seconds)
                bottomSheetState.bottomSheetState.collapse()
            }

            CallStatus.Ringing -> {
                bottomSheetState.bottomSheetState.expand()
            }

            else -> Unit
        }
    }

    // Animates the visible height of the collapsed sheet. For example, going from Connected to
    // Disconnected shrinks it from 170dp to 0dp, hiding the controls.
    val peekHeight by animateDpAsState(
        getPeekHeight(state), label = ""
    )

    // The sheet is transparent and has no elevation, so any visible surface or shadow comes from
    // the sheet content itself.
    BottomSheetScaffold(
        sheetContent = {
            ActiveCallBottomSheetContent(
                state = state,
                badCallItemChecked = badCallItemChecked,
                submitFeedback = submitFeedback,
                scope = scope,
                bottomSheetState = bottomSheetState,
                toggleHold = toggleHold,
                selectAudioDevice = selectAudioDevice,
                toggleSpeaker = toggleSpeaker,
                muteCall = muteCall,
                onClickEndCall = onClickEndCall,
                onTransferClicked = onTransferClicked,
                dialpadState = dialpadState,
                onContactClicked = onContactClicked,
                onTextClicked = onTextClicked,
                onNoteClicked = onNoteClicked
            )
        },
        sheetPeekHeight = peekHeight,
        scaffoldState = bottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent
    ) {
        // && binds tighter than ||, so this reads: not anonymous and (collapsed while Connected,
        // or Disconnected). Connected with the sheet expanded gives false, Disconnected with the
        // sheet expanded gives true, and an anonymous call gives false in every status.
        val showContactButtons =
            !state.isAnonymous && (bottomSheetState.bottomSheetState.isCollapsed &&
                    state.callStatus == CallStatus.Connected ||
                    state.callStatus == CallStatus.Disconnected)
        ActiveCallScreenCallContent(
            model = state,
            dialpadState = dialpadState,
            onClickMinimize = onClickMinimize,
            onHoldListClicked = onHoldListClicked,
            onCallOnHoldClicked = onCallOnHoldClicked,
            onContactClicked = onContactClicked,
            onTextClicked = onTextClicked,
            onNoteClicked = onNoteClicked,
            onClickClose = onClickClose,
            dialChar = dialChar,
            onClickGood = onClickGood,
            onClickBad = onClickBad,
            bottomSheetState = bottomSheetState,
            showContactButtons = showContactButtons
        )
    }
}

/**
 * Chooses what the sheet shows: the feedback form when the model asks for it, otherwise the normal
 * call controls.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ActiveCallBottomSheetContent(
    state: ActiveCallModel,
    badCallItemChecked: (BadCallOption) -> Unit,
    submitFeedback: (String) -> Boolean,
    scope: CoroutineScope,
    bottomSheetState: BottomSheetScaffoldState,
    toggleHold: () -> Unit,
    selectAudioDevice: (Int) -> Unit,
    toggleSpeaker: () -> Unit,
    muteCall: () -> Unit,
    onClickEndCall: () -> Unit,
    onTransferClicked: () -> Unit,
    dialpadState: MutableState<Boolean>,
    onContactClicked: () -> Unit,
    onTextClicked: () -> Unit,
    onNoteClicked: () -> Unit
) {
    // The flag is read from the model on each recomposition, so the controls come back once the
    // model clears it.
    if (state.badCallSheetViewState.shouldShowBadCallDialog) {
        WhatWentWrongBottomSheet(
            model = state,
            badCallItemChecked = badCallItemChecked,
            submitFeedback = submitFeedback,
            dismiss = {
                scope.launch {
                    // Dismissing only collapses the sheet and does not change
                    // shouldShowBadCallDialog. The form stays as the sheet content until the model
                    // changes.
                    bottomSheetState.bottomSheetState.collapse()
                }
            }
        )
    } else {
        // The dialpad button flips the shared flag and collapses the sheet, so the dialpad in the
        // body is not covered by the expanded controls. Pressing it again flips back to the call
        // content.
        ActiveCallBottomSheet(
            state = state,
            onClickHold = toggleHold,
            selectAudioDevice = selectAudioDevice,
            toggleSpeaker = toggleSpeaker,
            muteCall = muteCall,
            onClickEndCall = onClickEndCall,
            onTransferClicked = onTransferClicked,
            onDialpadClicked = {
                dialpadState.value = !dialpadState.value
                scope.launch {
                    bottomSheetState.bottomSheetState.collapse()
                }
            },
            onContactClicked = onContactClicked,
            onTextClicked = onTextClicked,
            onNoteClicked = onNoteClicked
        )
    }
}

/**
 * The scaffold body: an optional location header, then a crossfade between the dialpad and the
 * call content. It is also called directly by the previews with a standalone sheet state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ActiveCallScreenCallContent(
    model: ActiveCallModel,
    dialpadState: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    showContactButtons: Boolean,
    onClickMinimize: () -> Unit,
    onHoldListClicked: () -> Unit,
    onCallOnHoldClicked: (Int) -> Unit,
    onContactClicked: () -> Unit,
    onTextClicked: () -> Unit,
    onNoteClicked: () -> Unit,
    onClickClose: () -> Unit,
    dialChar: (String) -> Unit,
    onClickGood: () -> Unit,
    onClickBad: () -> Unit,
    bottomSheetState: BottomSheetScaffoldState,
) {
    // Used to launch the suspending scrollTo calls from the key press lambdas.
    val coroutineScope = rememberCoroutineScope()
    val config = LocalConfiguration.current
    // Screens shorter than 700dp get the compact dialpad, no spacers, and the upward shift of the
    // call content while the sheet is expanded.
    val isSmallScreen = config.screenHeightDp < 700
    Column(
        modifier = modifier
            .background(PodiumColors.blackLight)
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        val location = model.location
        // The header is drawn only when the model has a location. Otherwise the content starts at
        // the top of the column.
        if (location != null) {
            ActiveCallLocation(
                state = model,
                location = location,
                voicePhoneNumber = model.voicePhoneNumber,
                onClickMinimize = onClickMinimize,
                onClickClose = onClickClose
            )
        }
        // Crossfades between the two branches whenever the dialpad flag changes. The branch being
        // left leaves composition when the transition ends.
        AnimatedContent(
            targetState = dialpadState.value,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = ""
        ) { state ->
            if (state) {
                Column(
                    modifier = Modifier
                        .background(PodiumColors.blackLight)
                        .fillMaxSize()
                ) {
                    val dialerViewState = DialerViewState()
                    // Remembered inside the dialpad branch, so the typed digits are lost when the
                    // dialpad is hidden and start empty when it is shown again.
                    val textState = remember { mutableStateOf("") }
                    val scrollState = rememberScrollState()

                    if (!isSmallScreen) {
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                    // The typed digits are kept on one line and scroll sideways instead of
                    // wrapping or being cut off.
                    Text(
                        text = textState.value,
                        modifier = Modifier
                            .horizontalScroll(scrollState)
                            .align(Alignment.CenterHorizontally),
                        color = Color.White,
                        overflow = TextOverflow.Visible,
                        maxLines = 1,
                        style = MaterialTheme.typography.h4,
                    )
                    if (!isSmallScreen) {
                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    // Both dialpad variants share the same handling. Each key is appended to the
                    // echo text, the echo scrolls to its end, and the character is passed to
                    // dialChar. Hiding clears the shared flag, which crossfades back to the call
                    // content.
                    if (isSmallScreen) {
                        DialPadSmallScreen(
                            state = dialerViewState,
                            modifier = Modifier,
                            isActiveCall = true,
                            addChar = { character: String ->
                                textState.value += character
                                coroutineScope.launch {
                                    // scrollTo is a suspend function, so it runs in a launched
                                    // coroutine, and the key press itself is not blocked.
                                    scrollState.scrollTo(scrollState.maxValue)
                                }
                                dialChar.invoke(character)
                            },
                            hideDialPad = { dialpadState.value = false }
                        )
                    } else {
                        DialPad(
                            state = dialerViewState,
                            modifier = Modifier,
                            isActiveCall = true,
                            addChar = { character: String ->
                                textState.value += character
                                coroutineScope.launch {
                                    scrollState.scrollTo(scrollState.maxValue)
                                }
                                dialChar.invoke(character)
                            },
                            hideDialPad = { dialpadState.value = false }
                        )
                    }
                }
            } else {
                // On small screens the call content is shifted up while the sheet is expanded, so
                // less of it is hidden behind the sheet.
                if (isSmallScreen) {
                    // Larger font scales push the content further up while the sheet is expanded
                    val offset = -40f * (LocalConfiguration.current.fontScale - 1)
                    // The target is offset minus 60dp when expanded, and 0dp otherwise. Worked
                    // numbers: font scale 1.0 gives an offset of 0, so the target is -60dp. Font
                    // scale 1.3 gives -12, so the target is -72dp. Font scale 0.85 gives 6, so the
                    // target is -54dp. Changes animate over 550 ms.
                    val padding by animateDpAsState(
                        targetValue = if (bottomSheetState.bottomSheetState.isExpanded) {
                            (offset - 60f).dp
                        } else {
                            0.dp
                        },
                        animationSpec = tween(
                            durationMillis = 550
                        ),
                        label = "bottom_negative_padding"
                    )
                    Box(
                        modifier = Modifier
                            .offset {
                                // A negative y moves the content up. Applying the offset at
                                // placement time shifts the drawing without changing the measured
                                // size of the Box.
                                IntOffset(
                                    x = 0,
                                    y = padding.roundToPx(),
                                )
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        ActiveCallContent(
                            state = model,
                            showContactButtons = showContactButtons,
                            onHoldListClicked = onHoldListClicked,
                            onCallOnHoldClicked = onCallOnHoldClicked,
                            onContactClicked = onContactClicked,
                            onTextClicked = onTextClicked,
                            onNoteClicked = onNoteClicked,
                            onClickGood = onClickGood,
                            onClickBad = onClickBad,
                            bottomSheetState = bottomSheetState,
                        )
                    }
                } else {
                    // Taller screens show the call content in place, with no offset.
                    ActiveCallContent(
                        state = model,
                        showContactButtons = showContactButtons,
                        onHoldListClicked = onHoldListClicked,
                        onCallOnHoldClicked = onCallOnHoldClicked,
                        onContactClicked = onContactClicked,
                        onTextClicked = onTextClicked,
                        onNoteClicked = onNoteClicked,
                        onClickGood = onClickGood,
                        onClickBad = onClickBad,
                        bottomSheetState = bottomSheetState,
                    )
                }
            }
        }
    }
}

/**
 * Disconnected and Idle give 0dp, so nothing of the sheet shows while collapsed. Every other
 * status, such as Ringing or Connected, gives 170dp.
 */
private fun getPeekHeight(state: ActiveCallModel): Dp {
    return if (state.callStatus == CallStatus.Disconnected ||
        state.callStatus == CallStatus.Idle
    ) {
        0.dp
    } else {
        170.dp
    }
}

/**
 * Previews the whole screen, including the sheet, for a connected call with a contact and a
 * location.
 */
@Preview
@Composable
private fun PreviewActiveCalLayout() {
    val time = DateTime()
    val call = PodiumCall(
        location = LocationModel(
            uid = "",
            name = "Downtown SLC",
            phoneNumber = "1234567890",
            address = ""
        ),
        callConnectedTimeStamp = time
    )
    val state = ActiveCallModel(
        callStatus = CallStatus.Connected,
        contact = GeneralContactEntity(name = "Casey Jordan"),
        activeCall = call
    )
    AppTheme {
        ActiveCallScreen(
            state = state,
            toggleHold = {},
            selectAudioDevice = {},
            toggleSpeaker = {},
            muteCall = {},
            onClickEndCall = {},
            onHoldListClicked = {},
            onCallOnHoldClicked = {},
            onClickMinimize = {},
            onContactClicked = {},
            onTextClicked = {},
            onNoteClicked = {},
            onTransferClicked = {},
            badCallItemChecked = {},
            submitFeedback = { true },
            onClickClose = {},
            dialChar = {},
            onClickGood = {},
            onClickBad = {},
            onBackPressed = {}
        )
    }
}

/**
 * Previews only the body for a connected call that is on hold, with the contact buttons forced on.
 */
@OptIn(ExperimentalMaterialApi::class)
@Preview
@Composable
private fun PreviewCallContent_onHold() {
    val time = DateTime()
    val call = PodiumCall(
        isOnHold = true,
        location = LocationModel(
            uid = "",
            name = "Downtown SLC",
            phoneNumber = "1234567890",
            address = ""
        ),
        callConnectedTimeStamp = time
    )
    val state = ActiveCallModel(
        callStatus = CallStatus.Connected,
        contact = GeneralContactEntity(name = "Casey Jordan"),
        activeCall = call
    )

    // A standalone sheet state, collapsed by default, so the small-screen path applies no upward
    // offset.
    val bottomSheetState = rememberBottomSheetScaffoldState()
    AppTheme {
        Scaffold {
            ActiveCallScreenCallContent(
                model = state,
                dialpadState = remember { mutableStateOf(false) },
                showContactButtons = true,
                onHoldListClicked = {},
                onCallOnHoldClicked = {},
                onContactClicked = {},
                onTextClicked = {},
                onNoteClicked = {},
                onClickMinimize = {},
                onClickClose = {},
                dialChar = {},
                onClickGood = {},
                onClickBad = {},
                bottomSheetState = bottomSheetState
            )
        }
    }
}

/**
 * Previews the body with one other call held in callsOnHold next to the active call.
 */
@OptIn(ExperimentalMaterialApi::class)
@Preview
@Composable
private fun PreviewCallContent_two_calls() {
    val time = DateTime()
    val call = PodiumCall(
        isOnHold = false,
        location = LocationModel(
            uid = "",
            name = "Downtown SLC",
            phoneNumber = "1234567890",
            address = ""
        ),
        callConnectedTimeStamp = time
    )
    val state = ActiveCallModel(
        callStatus = CallStatus.Connected,
        contact = GeneralContactEntity(name = "Casey Jordan"),
        callsOnHold = listOf(
            PodiumCall(
                phoneNumber = "1234567890",
                contact = GeneralContactEntity(name = "Riley Parker")
            )
        ),
        activeCall = call
    )

    val bottomSheetState = rememberBottomSheetScaffoldState()
    AppTheme {
        Scaffold {
            ActiveCallScreenCallContent(
                model = state,
                dialpadState = remember { mutableStateOf(false) },
                showContactButtons = true,
                onHoldListClicked = {},
                onCallOnHoldClicked = {},
                onContactClicked = {},
                onTextClicked = {},
                onNoteClicked = {},
                onClickMinimize = {},
                onClickClose = {},
                dialChar = {},
                onClickGood = {},
                onClickBad = {},
                bottomSheetState = bottomSheetState
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Preview
@Composable
private fun PreviewCallContent_multiple_calls() {
    // Three default calls fill callsOnHold to show how several held calls are laid out.
    val calls = listOf(
        PodiumCall(),
        PodiumCall(),
        PodiumCall()
    )
    val time = DateTime()
    val call = PodiumCall(
        isOnHold = false,
        location = LocationModel(
            uid = "",
            name = "Downtown SLC",
            phoneNumber = "1234567890",
            address = ""
        ),
        callConnectedTimeStamp = time
    )
    val state = ActiveCallModel(
        callStatus = CallStatus.Connected,
        contact = GeneralContactEntity(name = "Casey Jordan"),
        callsOnHold = calls,
        activeCall = call
    )

    val bottomSheetState = rememberBottomSheetScaffoldState()
    AppTheme {
        Scaffold {
            ActiveCallScreenCallContent(
                model = state,
                dialpadState = remember { mutableStateOf(false) },
                showContactButtons = true,
                onHoldListClicked = {},
                onCallOnHoldClicked = {},
                onContactClicked = {},
                onTextClicked = {},
                onNoteClicked = {},
                onClickMinimize = {},
                onClickClose = {},
                dialChar = {},
                onClickGood = {},
                onClickBad = {},
                bottomSheetState = bottomSheetState
            )
        }
    }
}
