/*
 * Renders the calls section of the app from a CallsHistoryModel and a CallsScreenActions bundle,
 * with no state of its own: the model decides every branch and all user input goes back out
 * through the action callbacks. CallsScreen first picks one full-screen state (no phone seat,
 * loading, first-time setup, freemium get-started or waitlist); otherwise it draws a tab row over
 * the all-calls, missed-calls or voicemail body. Each call tab goes through CallHistoryTab, which
 * picks loading, error, empty or CallHistoryList. The list can put a freemium minutes tracker on
 * top, then the call rows, then a loading row while more pages remain. VoiceCall draws a single
 * call row, and the previews render the static setup and empty states.
 */
@file:KoverIgnore

package com.lanvaria.ionicapp410897.ui.phones.callHistory

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.common.composables.Initials
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.phones.CallDirection
import com.lanvaria.ionicapp410897.dto.phones.CallDisplayStatus
import com.lanvaria.ionicapp410897.dto.phones.PhonesPlanModel
import com.lanvaria.ionicapp410897.ui.common.ErrorScreen
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.phones.freemium.ui.PhonesFreemiumGetStartedContent
import com.lanvaria.ionicapp410897.ui.phones.waitlist.CallWaitListScreen
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter
import com.lanvaria.ionicapp410897.utils.Utils

/**
 * Branch order in the content `when` is the rule here: the seat check wins over loading, loading
 * wins over every setup status, and the tabbed view only appears when no earlier case matched.
 */
@Composable
fun CallsScreen(
    model: CallsHistoryModel,
    actions: CallsScreenActions
) {
    Scaffold(
        topBar = {},
        floatingActionButton = {
            if (model.showDialerFab) {
                // The dial-pad button exists only while showDialerFab is true, and its click goes
                // straight to actions.onClickDialPad with no local handling.
                FloatingActionButton(
                    onClick = actions.onClickDialPad,
                    backgroundColor = PodiumDesignSystem.colors.icons.bottomNav.fabButtonBackground,
                    content = {
                        val dialPadButtone = stringResource(R.string.dial_pad_button_content_description)
                        Icon(
                            painter = painterResource(R.drawable.ic_fab_dial_pad_icon),
                            tint = PodiumDesignSystem.colors.icons.bottomNav.fabButtonIcon,
                            contentDescription = dialPadButtone,
                        )
                    }
                )

            }

        },
        content = { innerPadding ->
            when {
                // Only an explicit false matches, because a null phonesPlan makes the left side
                // null and null == false is false. So with the plan not yet loaded the screen
                // falls through to the loading or setup checks instead of showing the no-seat
                // message.
                model.phonesPlan?.userHasSeatAtLocation == false -> NoPhoneSeatContent()

                // Checked before callsSetupStatus, so while isLoading or hasStartedFTUX is true no
                // setup or tab screen is drawn, whatever the setup status holds.
                model.hasStartedFTUX || model.isLoading -> {
                    LoadingScreen()
                }

                // The three setup statuses are tested in turn. Any other CallsSetupStatus value
                // reaches the else branch and shows the tabs.
                model.callsSetupStatus == CallsSetupStatus.SHOW_FTUX -> {
                    NewPhonesUserContent(actions.onClickEnableCalls)
                }
                model.callsSetupStatus == CallsSetupStatus.SHOW_FREEMIUM_GET_STARTED -> {
                    PhonesFreemiumGetStartedContent(
                        actions.onFreemiumEmptyStateLearnMoreClicked,
                        actions.onFreemiumGetStartedClicked
                    )
                }

                model.callsSetupStatus == CallsSetupStatus.SHOW_WAITING_LIST -> {
                    CallWaitListScreen(model.callWaitListModel, actions.onJoinWaitList)
                }

                else -> {
                    // Only this branch applies the Scaffold's innerPadding. The full-screen states
                    // above fill the content area without it.
                    Column(
                        modifier = Modifier
                            .padding(innerPadding)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The tab row and the `when` below both read model.selectedTabIndex, so
                        // the highlighted tab and the body shown can't disagree. Tab clicks reach
                        // the model only through the actions passed to callsTabsContent.
                        TabRow(
                            selectedTabIndex = model.selectedTabIndex,
                            backgroundColor = MaterialTheme.colors.background,
                            tabs = {
                                callsTabsContent(model.selectedTabIndex, actions)
                            }
                        )
                        // Index 0 is all calls, 1 is missed calls and 2 is voicemails. Any other
                        // index leaves the tab row with no body under it.
                        when (model.selectedTabIndex) {
                            // remember keyed on actions keeps the same fetch lambda across
                            // recompositions and builds a new one only when a different actions
                            // object arrives.
                            0 -> CallHistoryTab(
                                model = model.allCallsModel,
                                phonesPlan = model.phonesPlan,
                                animateFreemiumState = model.animateFreemiumTracker,
                                showFreemiumTracker = model.showMinutesTracker,
                                fetchNextPage = remember(actions) { callsAllFetchNextPage(actions) },
                                onCallClicked = actions.onCallClicked,
                                openCallDetails = actions.openCallDetails,
                                onFreemiumLearnMoreClicked = actions.onFreemiumTrackerLearnMoreClicked,
                                onTrackerAnimationFinished = actions.onTrackerAnimationFinished
                            )

                            // Same wiring as tab 0, except it reads missedCallsModel and gets its
                            // page fetch from callsMissedFetchNextPage, so each tab pages its own
                            // list.
                            1 -> CallHistoryTab(
                                model = model.missedCallsModel,
                                phonesPlan = model.phonesPlan,
                                animateFreemiumState = model.animateFreemiumTracker,
                                fetchNextPage = remember(actions) { callsMissedFetchNextPage(actions) },
                                onCallClicked = actions.onCallClicked,
                                showFreemiumTracker = model.showMinutesTracker,
                                openCallDetails = actions.openCallDetails,
                                onFreemiumLearnMoreClicked = actions.onFreemiumTrackerLearnMoreClicked,
                                onTrackerAnimationFinished = actions.onTrackerAnimationFinished
                            )

                            2 -> Column(
                                modifier = Modifier.fillMaxSize(),
                            ) {
                                // Voicemail rows open details through openVoicemailDetails rather
                                // than openCallDetails, and playback is driven by the start and
                                // pause media-player actions.
                                VoicemailsTab(
                                    model = model.voicemailsModel,
                                    fetchNextPage = remember(actions) { callsVoicemailRefresh(actions) },
                                    onCallClicked = actions.onCallClicked,
                                    openCallDetails = actions.openVoicemailDetails,
                                    onVoicemailClicked = actions.onVoicemailClicked,
                                    startMediaPlayer = actions.startMediaPlayer ,
                                    pauseMediaPlayer = actions.pauseMediaPlayer,
                                )
                            }
                        }

                        // The dialog sits inside the tab column, so it can only appear while the
                        // tabbed view is shown. Both dismissal and the confirm button route
                        // through actions.
                        if (model.showNoCallBackDialog) {
                            AlertDialog(
                                onDismissRequest = actions.dismissDialog,
                                confirmButton = callsNoCallBackConfirm(actions),
                                title = {
                                    Text(stringResource(R.string.calling_not_possible))
                                },
                                text = {
                                    Text(text = stringResource(R.string.no_callback_howto_description))
                                },
                            )
                        }
                    }
                }
            }
        },
    )
}


/**
 * Precedence is loading, then error, then empty, then the list. For example, a model with
 * isLoading and isError both true shows LoadingScreen, and an error hides any calls the model
 * still holds.
 */
@Composable
fun CallHistoryTab(
    model: CallHistoryTabModel,
    phonesPlan: PhonesPlanModel?,
    animateFreemiumState: Boolean,
    showFreemiumTracker: Boolean,
    fetchNextPage: () -> Unit,
    onCallClicked: (locationId: String, contact: PhonesContactModel?, Location: LocationModel) -> Unit,
    openCallDetails: (callId: String) -> Unit,
    onFreemiumLearnMoreClicked: () -> Unit,
    onTrackerAnimationFinished: () -> Unit
) {
    when {
        model.isLoading -> {
            LoadingScreen()
        }

        model.isError -> {
            ErrorScreen(message = stringResource(R.string.error_loading_calls))
        }

        model.calls.isEmpty() -> {
            EmptyCallHistory()
        }

        else -> {
            // onCallClicked is passed on under the name startCall. The other arguments go through
            // unchanged.
            CallHistoryList(
                model = model,
                phonesPlan = phonesPlan,
                animateFreemiumState = animateFreemiumState,
                showFreemiumTracker = showFreemiumTracker,
                fetchNextPage = fetchNextPage,
                startCall = onCallClicked,
                openCallDetails = openCallDetails,
                onFreemiumLearnMoreClicked = onFreemiumLearnMoreClicked,
                onTrackerAnimationFinished = onTrackerAnimationFinished
            )
        }
    }
}

/**
 * Builds one lazy column in this order: an optional tracker item, one item per call, and an
 * optional trailing loading item.
 */
@Composable
fun CallHistoryList(
    model: CallHistoryTabModel,
    phonesPlan: PhonesPlanModel?,
    animateFreemiumState: Boolean,
    showFreemiumTracker: Boolean,
    fetchNextPage: () -> Unit,
    startCall: (locationId: String, contact: PhonesContactModel?, Location: LocationModel) -> Unit,
    openCallDetails: (callId: String) -> Unit,
    onFreemiumLearnMoreClicked: () -> Unit,
    onTrackerAnimationFinished: () -> Unit
) {
    LazyColumn(
        contentPadding = PaddingValues(
            bottom = 24.dp,
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tracker needs both a loaded plan and showFreemiumTracker. A null plan skips it even
        // when the flag is set.
        if (phonesPlan != null && showFreemiumTracker) {
            // Share of the cycle's minutes already used; the tracker shows from 65% on
            val planPercentConsumed =
                phonesPlan.cycleCallTimeMinutes.toFloat() / phonesPlan.cycleLimitMinutes

            // The Float division never throws. A zero limit gives Infinity (for example 5/0) or
            // NaN (for 0/0), and these checks drop both. Worked cases: 70 of 100 minutes gives 0.7
            // and shows the tracker, while 60 of 100 gives 0.6 and hides it.
            if (!planPercentConsumed.isInfinite() && !planPercentConsumed.isNaN() && planPercentConsumed >= 0.65f) {
                item {
                    // Placed as the first lazy item, so the tracker scrolls away with the list
                    // instead of staying pinned.
                    callHistoryFreemiumTracker(
                        phonesPlan,
                        animateFreemiumState,
                        onFreemiumLearnMoreClicked,
                        onTrackerAnimationFinished
                    )
                }
            }
        }

        // The item count is the size of model.calls. fetchNextPage is handed only to the item
        // builder, so any request for the next page starts from there and not from this list.
        items(
            count = model.calls.size,
            contentType = callHistoryContentType(model.calls),
            itemContent = callHistoryItemContent(
                model.calls,
                model,
                fetchNextPage,
                openCallDetails,
                startCall,
            )
        )
        // While more pages remain, a loading row is appended under the last call. It disappears
        // once endOfPaginationReached turns true.
        if (!model.endOfPaginationReached) {
            item { LoadingScreen() }
        }
    }
}

/**
 * Tapping anywhere on the row calls startCall. The trailing info button instead passes the call's
 * uid to onInfoButtonClicked.
 */
@Composable
fun VoiceCall(call: PhonesCallModel, startCall: () -> Unit, onInfoButtonClicked: (uid: String) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { startCall() },
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Red marks only missed inbound calls. The shade depends on the system dark theme.
        val missedCallTextColor =
            if (isSystemInDarkTheme()) PodiumColors.redBase else PodiumColors.redDark

        Icon(
            painter = painterResource(
                id = when (call.direction) {
                    // Only OUTBOUND gets the outbound arrow. Every other direction value, INBOUND
                    // included, uses the inbound icon.
                    CallDirection.OUTBOUND -> R.drawable.ic_outbound_call
                    else -> R.drawable.ic_inbound_call
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 8.dp),
            tint = when (call.status) {
                // A missed call is tinted red only when it was inbound. A missed outbound call
                // keeps the normal icon colour.
                CallDisplayStatus.MISSED_CALL -> when (call.direction) {
                    CallDirection.INBOUND -> missedCallTextColor

                    else -> PodiumDesignSystem.colors.searchField.primary.icon
                }

                else -> PodiumDesignSystem.colors.searchField.primary.icon
            }
        )
        // Avatar precedence: an anonymous call gets the grey placeholder, then a contact with a
        // non-blank name gets initials, and anything else gets an avatar chosen by
        // Utils.getAvatarResId from the consumer number. A contact whose name is blank therefore
        // falls to the number-based avatar.
        if (call.isAnonymous) {
            Image(
                painter = painterResource(id =
                    if (isSystemInDarkTheme()) R.drawable.ic_avatar_grey_dark
                    else R.drawable.ic_avatar_grey_light),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .padding(end = 8.dp)
            )
        } else if (call.contact != null && call.contact.name.isNotBlank()) {
            Initials(
                modifier = Modifier.padding(end = 8.dp),
                name = call.contact.name,
                phoneOrEmail = call.contact.phoneNumber
            )
        } else {
            Image(
                painter = painterResource(id = Utils.getAvatarResId(call.consumerNumber)),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .padding(end = 8.dp)
            )
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A non-blank contact name wins. A missing or blank name uses the formatted consumer
            // number. For example, a contact named "  " shows the formatted number instead.
            val titleName = call.contact?.name?.let {
                if (it.isNotBlank()) it
                else PhoneNumberFormatter.format(call.consumerNumber)
            } ?: PhoneNumberFormatter.format(call.consumerNumber)
            // If the formatter yields null, the raw consumerNumber is shown. The title carries its
            // own click to startCall, with the same effect as tapping the row.
            Text(
                text = titleName ?: call.consumerNumber,
                color = when (call.status) {
                    CallDisplayStatus.MISSED_CALL -> when (call.direction) {
                        CallDirection.INBOUND -> missedCallTextColor
                        else -> MaterialTheme.colors.onSurface
                    }
                    else -> MaterialTheme.colors.onSurface
                },
                style = MaterialTheme.typography.subtitle2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.clickable { startCall() }
            )
            // The second line always shows the call's location name, cut to one line with an
            // ellipsis.
            Text(
                text = call.location.name,
                style = MaterialTheme.typography.body2.copy(color = PodiumDesignSystem.colors.text.primary.textBodySecondary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The pair holds a string resource id and an optional format argument. A blank second
        // value uses the resource with no argument, and a non-blank one such as "5" is substituted
        // into the resource's placeholder.
        Text(
            text =
            if (call.formattedTimeSincePair.second.isNotBlank()) {
                stringResource(
                    call.formattedTimeSincePair.first,
                    call.formattedTimeSincePair.second
                )
            } else {
                stringResource(call.formattedTimeSincePair.first)
            },
            style = MaterialTheme.typography.caption,
            modifier = Modifier.padding(start = 8.dp),
            color = PodiumColors.greyLight
        )
        // Resolved here because stringResource is composable and can't be called inside the
        // semantics lambda below.
        val contactDetails = stringResource(id = R.string.contact_details)
        // The accessibility label is set on the button, and the inner icon has a null description,
        // so screen readers announce only the contact-details label.
        IconButton(
            onClick = { onInfoButtonClicked(call.uid) },
            modifier = Modifier
                .padding(end = 16.dp)
                .semantics(mergeDescendants = false) {
                    contentDescription = contactDetails
                },
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_contact_detail_info),
                    modifier = Modifier.size(24.dp),
                    contentDescription = null,
                    tint = PodiumDesignSystem.colors.icons.topNav.resting
                )
            },
        )
    }
}


/**
 * The image and two texts sit between weighted spacers of 1 and 1.2. Leftover height is split
 * about 45% above and 55% below, so the group sits slightly above centre.
 */
@Composable
fun EmptyCallHistory() {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(id =
                if (isSystemInDarkTheme()) R.drawable.img_no_calls_dark
                else R.drawable.img_no_calls_light),
            modifier = Modifier.size(96.dp),
            contentDescription = null
        )
        Spacer(Modifier.height(24.dp))
        Text(text = stringResource(R.string.no_calls), style = MaterialTheme.typography.subtitle1)
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.no_calls_description),
            style = MaterialTheme.typography.caption,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(horizontal = 32.dp)
        )
        Spacer(Modifier.weight(1.2f))
    }
}

/**
 * Shown when the plan explicitly says the user has no seat at this location. It offers no action,
 * only an illustration and two lines of text, with the same 1 to 1.2 spacer split as the empty
 * state.
 */
@Composable
private fun NoPhoneSeatContent() {
    Column(
        modifier = Modifier
            .background(color = MaterialTheme.colors.background)
            .padding(start = 25.dp, end = 25.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(
                id = if (isSystemInDarkTheme()) R.drawable.ic_calls_setup_illustration_dark
                else R.drawable.ic_calls_setup_illustration_light
            ),
            contentDescription = null,
            modifier = Modifier.size(96.dp)
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.want_to_make_calls_in_the_app),
            style = MaterialTheme.typography.subtitle1,
            textAlign = TextAlign.Center,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.reach_out_to_owner_about_phone_seat),
            style = MaterialTheme.typography.subtitle1,
            textAlign = TextAlign.Center,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            color = PodiumColors.greyLight,
        )
        Spacer(Modifier.weight(1.2f))
    }
}

/**
 * The first-time setup state. Its only interactive element is the outlined button, which calls
 * onClickEnableCalls and leaves any state change to the caller.
 */
@Composable
private fun NewPhonesUserContent(onClickEnableCalls: () -> Unit) {
    Column(
        modifier = Modifier
            .background(color = MaterialTheme.colors.background)
            .padding(20.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(
                id = if (isSystemInDarkTheme()) R.drawable.ic_calls_setup_illustration_dark
                else R.drawable.ic_calls_setup_illustration_light
            ),
            contentDescription = null,
            modifier = Modifier.size(96.dp)
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.you_havnt_set_up_calls),
            style = MaterialTheme.typography.subtitle1,
            textAlign = TextAlign.Center,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.receive_and_make_calls_through),
            style = MaterialTheme.typography.subtitle1,
            textAlign = TextAlign.Center,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            color = PodiumColors.greyLight,
        )
        Spacer(Modifier.height(20.dp))
        // The button background is set to the theme background so it blends with the page, and
        // only the 1dp divider-coloured border outlines it.
        OutlinedButton(
            onClick = onClickEnableCalls,
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(1.dp, PodiumDesignSystem.colors.surface.primary.pageDivider),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = MaterialTheme.colors.background),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier.padding(4.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_ftux_enable_calls_icon),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.enable_calls),
                    style = MaterialTheme.typography.button
                )
            }
        }
        Spacer(Modifier.weight(1.2f))
    }
}

/**
 * Renders the setup screen with a no-op callback, so the button can be pressed in the preview
 * without effect.
 */
@Composable
@Preview
fun PreviewNewVoiceUser() {
    NewPhonesUserContent(onClickEnableCalls = {})
}

@Composable
@Preview
fun PreviewEmptyCallHistory() {
    EmptyCallHistory()
}

/**
 * Previews the private no-seat content directly, with no model needed.
 */
@Composable
@Preview
fun PreviewNoPhoneSeatContent() {
    NoPhoneSeatContent()
}
