/*
 * Renders the active-call screen from an ActiveCallModel: an on-hold banner, a disconnect notice,
 * an avatar with ripples, the caller name, a status row, contact buttons and post-call feedback.
 * The composable only reads state and forwards user actions through its lambda parameters, so any
 * change in what is shown comes from a new model being passed in. Anonymity and call status decide
 * what is drawn. An anonymous caller gets fixed-colour ripples and a fixed label, a connected
 * named caller gets ripples in its avatar colour, and a disconnected call greys the avatar and may
 * show feedback buttons. Two previews render it with sample contacts.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.phones.activeCall.ActiveCallModel
import com.lanvaria.ionicapp410897.ui.phones.activeCall.CallStatus
import com.lanvaria.ionicapp410897.ui.phones.common.CallContactButtons
import com.lanvaria.ionicapp410897.ui.phones.widget.Ripple
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter
import com.lanvaria.ionicapp410897.utils.Utils
import com.lanvaria.ionicapp410897.utils.isAnonymousNumber
import com.lanvaria.ionicapp410897.utils.isAnonymousString

/**
 * Stateless screen body; callers own the model, the contact-button visibility flag and the bottom
 * sheet state that CallExperience receives for the feedback flow.
 */
@Composable
fun ActiveCallContent(
    state: ActiveCallModel,
    showContactButtons: Boolean,
    onHoldListClicked: () -> Unit,
    onCallOnHoldClicked: (callId: Int) -> Unit,
    onContactClicked: () -> Unit,
    onTextClicked: () -> Unit,
    onNoteClicked: () -> Unit,
    onClickGood: () -> Unit,
    onClickBad: () -> Unit,
    bottomSheetState: BottomSheetScaffoldState
) {
    // Both values are read once per recomposition and handed to CallsOnHold, so the banner shows
    // the model's secondCall together with the size of callsOnHold.
    val secondCall = state.secondCall
    val callsOnHoldCount = state.callsOnHold.size

    // While the model is loading nothing at all is emitted, not even a placeholder, so the screen
    // stays blank until isLoading turns false.
    if (!state.isLoading) {
        Column(
            modifier = Modifier
                .padding(vertical = 0.dp)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Spacer(modifier = Modifier.height(50.dp))

            // The hold section is shown when either flag is set, and AnimatedVisibility with its
            // default transitions animates it in and out instead of removing it abruptly.
            AnimatedVisibility(visible = state.showCallOnHold || state.showHoldListButton) {
                CallsOnHold(
                    state = state,
                    callOnHold = secondCall,
                    callsOnHoldCount = callsOnHoldCount,
                    onHoldListClicked = onHoldListClicked,
                    onCallOnHoldClicked = onCallOnHoldClicked
                )
            }

            AnimatedVisibility(visible = state.callStatus == CallStatus.Disconnected) {
                CallDisconnected()
            }

            val avatarSize = 64.dp
            // The pair is keyed by the contact name, which is null when there is no contact; first
            // is used for the avatar background and ripples, second for the avatar text colour.
            val avatarColors = Utils.getAvatarColors(state.contact?.name)

            Box(modifier = Modifier.size(100.dp), contentAlignment = Alignment.Center) {

                // The anonymous test comes before the status test, so an anonymous caller gets the
                // fixed ripple colour whatever the status, while a named caller gets ripples only
                // while Connected. The same condition is repeated for displayedName below, so both
                // must change together.
                if (isAnonymousString(state.contact?.name) || isAnonymousNumber(state.phoneNumber) || isAnonymousString(state.phoneNumber)) {
                    val rippleColor = Color(0xFFDCE2EA)
                    Ripple(
                        avatarSize * 0.9f,
                        avatarSize * 1.3f,
                        16.dp,
                        0.6f,
                        3000,
                        rippleColor
                    )

                    Ripple(
                        avatarSize * 0.8f,
                        avatarSize * 1.6f,
                        16.dp,
                        0.4f,
                        3000,
                        rippleColor
                    )
                } else if (state.callStatus == CallStatus.Connected) {
                    Ripple(
                        avatarSize * 0.9f,
                        avatarSize * 1.3f,
                        16.dp,
                        0.6f,
                        3000,
                        avatarColors.first
                    )

                    Ripple(
                        avatarSize * 0.8f,
                        avatarSize * 1.6f,
                        16.dp,
                        0.4f,
                        3000,
                        avatarColors.first
                    )
                }

                // Declared after the ripples inside the same Box, so it is drawn on top of them; a
                // disconnected call replaces the contact colours with grey and white, and a null
                // phone number is passed on as an empty string.
                ActiveCallAvatar(
                    size = avatarSize,
                    backgroundColor = if (state.callStatus == CallStatus.Disconnected) {
                        PodiumColors.greyBase
                    } else {
                        avatarColors.first
                    },
                    textColor = if (state.callStatus == CallStatus.Disconnected) {
                        Color.White
                    } else {
                        avatarColors.second
                    },
                    contact = state.contact,
                    phoneNumber = state.phoneNumber ?: ""
                )
            }

            val displayedName = if (isAnonymousString(state.contact?.name) || isAnonymousNumber(state.phoneNumber) || isAnonymousString(state.phoneNumber)) {
                stringResource(R.string.anonymous_caller_label)
            } else {
                // Fallback chain: contact name, then the formatted number, then the raw number,
                // then empty. With no contact and phoneNumber "5551234", the formatter's result is
                // shown if it is non-null, otherwise "5551234" itself.
                state.contact?.name ?: PhoneNumberFormatter.format(state.phoneNumber) ?: state.phoneNumber ?: ""
            }

            Text(
                text = displayedName,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.White,
                style = MaterialTheme.typography.h5,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(8.dp))

            CallStatusRow(state = state)

            Spacer(modifier = Modifier.height(10.dp))
            // Only these buttons use explicit 250 ms fades, eased in on enter and eased out on
            // exit.
            AnimatedVisibility(
                visible = showContactButtons,
                enter = fadeIn(animationSpec = tween(250,easing= EaseIn)),
                exit = fadeOut(animationSpec = tween(250, easing = EaseOut))
            ) {
                CallContactButtons(
                    modifier = Modifier.padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 0.dp),
                    onContactClicked = onContactClicked,
                    onTextClicked = onTextClicked,
                    onNoteClicked = onNoteClicked
                )
            }
            // The weighted spacer takes the leftover column height, pushing the feedback buttons
            // toward the bottom of the screen.
            Spacer(modifier = Modifier.weight(1.5f))

            // Feedback appears only once the call is Disconnected and the model allows it, and it
            // is added without any animation.
            if (state.callStatus == CallStatus.Disconnected && state.shouldShowFeedbackButtons) {

                CallExperience(
                    onClickGood = onClickGood,
                    onClickBad = onClickBad,
                    bottomSheetState = bottomSheetState
                )
            }
        }
    }
}

/**
 * Preview of a named contact with loading off, contact buttons hidden and no-op callbacks.
 */
@Preview
@Composable
fun ActiveCallContentPreview() {
    AppTheme{
        ActiveCallContent(
            ActiveCallModel(
                contact = GeneralContactEntity(name = "Sam Rivers"),
                isLoading = false
            ),
            false,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            rememberBottomSheetScaffoldState()
        )
    }
}

/**
 * Same as the preview above but with a contact named "Anonymous", for viewing how the anonymity
 * checks treat that name.
 */
@Preview
@Composable
fun ActiveCallContentAnonymousCallerPreview() {
    AppTheme{
        ActiveCallContent(
            ActiveCallModel(
                contact = GeneralContactEntity(name = "Anonymous"),
                isLoading = false
            ),
            false,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            rememberBottomSheetScaffoldState()
        )
    }
}
