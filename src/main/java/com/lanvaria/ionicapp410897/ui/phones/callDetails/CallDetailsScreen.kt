package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.ErrorScreen
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import kotlinx.coroutines.launch

/**
 * Renders call details from state. User actions are forwarded to the given callbacks, and the only
 * local state is the additional-feedback sheet.
 */
@Composable
fun CallDetailsScreen(
    state: CallDetailsModel,
    onBackPressed: () -> Unit,
    onContactClicked: () -> Unit,
    playMedia: () -> Unit,
    pauseMedia: () -> Unit,
    callContact: () -> Unit,
    sendFeedback: (String, Boolean, String?) -> Unit,
) {
    // The sheet starts collapsed and sheetPeekHeight is 0, so it stays fully hidden until
    // CallSummary's dismissSheet expands it.
    val sheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed)
    val sheetScaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
    val scope = rememberCoroutineScope()
    val keyboard = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }

    // Submitting hides the keyboard, collapses the sheet and sends the text with false. A null
    // summaryUid is sent as an empty string.
    BottomSheetScaffold(
        sheetContent = {
            AdditionalFeedbackBottomSheet(
                focusRequester = focusRequester,
                onSubmit = { feedback ->
                    keyboard?.hide()
                    scope.launch { sheetState.collapse() }
                    sendFeedback(state.summaryUid.orEmpty(), false, feedback)
                },
                onCancel = {
                    keyboard?.hide()
                    scope.launch { sheetState.collapse() }
                }
            )
        },
        sheetPeekHeight = 0.dp,
        scaffoldState = sheetScaffoldState,
        topBar = {
            CallDetailsAppBar(
                type = state.type,
                subtitle = state.contactName,
                isAnonymous = state.isAnonymous,
                onBackPressed = onBackPressed,
                onContactClicked = onContactClicked,
            )
        },
        sheetBackgroundColor = PodiumDesignSystem.colors.surface.sheetAndModals.modalBackground
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Branches are checked in order, so loading wins over error, and error wins over the
            // access check. A private call with no access never reaches the recording, summary or
            // transcript.
            when {
                state.isLoading -> LoadingScreen()
                state.isError -> {
                    ErrorScreen(text = stringResource(R.string.error_loading_call_details))
                }
                // Without access, only the header and the blocker are shown. The header is forced
                // to private because this branch only runs when isPrivate is true.
                state.isPrivate && !state.userHasAccess -> {
                    Spacer(modifier = Modifier.height(24.dp))
                    CallDetailsHeader(
                        type = state.type,
                        callerName = state.contactName,
                        isPrivateCall = true,
                        location = state.locationInfo,
                        onContactClick = onContactClicked
                    )
                    Spacer(modifier = Modifier.height(56.dp))
                    PrivateCallBlocker()
                }
                else -> {
                    Spacer(modifier = Modifier.height(24.dp))
                    CallDetailsHeader(
                        type = state.type,
                        callerName = state.contactName,
                        isPrivateCall = state.isPrivate,
                        location = state.locationInfo,
                        onContactClick = onContactClicked
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    if (state.showRecordingInfo) {
                        // The player is swapped for the unavailable view whenever
                        // mediaState.isError flips, and the change is animated.
                        AnimatedContent(
                            targetState = state.mediaState.isError,
                            content = { isMediaError ->
                                if (isMediaError) {
                                    RecordingUnavailable(onCallContact = callContact)
                                } else {
                                    RecordingPlayer(
                                        mediaState = state.mediaState,
                                        onPlay = playMedia,
                                        onPause = pauseMedia
                                    )
                                }
                            },
                            label = ""
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        // The wrapper is remembered keyed on sendFeedback, so CallSummary gets the
                        // same lambda until the callback itself changes. Thumbs feedback always
                        // sends null text.
                        CallSummary(
                            state = state.summaryState,
                            summaryUuid = state.summaryUid,
                            summary = state.summary ?: listOf(),
                            hasAlreadySentFeedback = state.hasSentSummaryFeedback,
                            sendFeedback = remember(key1 = sendFeedback) {
                                { feedback: Pair<String, Boolean> ->
                                    sendFeedback(feedback.first, feedback.second, null)
                                }
                            },
                            dismissSheet = {
                                // Opens the sheet for additional feedback and focuses its input
                                scope.launch {
                                    // expand() suspends until the sheet has finished expanding, so
                                    // focus is only requested once the input is on screen.
                                    // Swapping these two lines would request focus on a sheet that
                                    // is still collapsed.
                                    sheetState.expand()
                                    focusRequester.requestFocus()
                                }
                            }
                        )
                        Transcript(
                            state = state.transcriptState,
                            phrases = state.transcript?.phrases ?: listOf(),
                            voicemailText = state.transcript?.voicemailText
                        )
                    }
                    // CallDetailsInfo is shown whether or not showRecordingInfo is set.
                    CallDetailsInfo(state = state)
                    Spacer(modifier = Modifier.height(96.dp))
                }
            }
        }
    }
}
