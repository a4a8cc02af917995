/*
 * Draws the incoming-call screen as a modal bottom sheet over a full-screen column. The sheet
 * holds the hold-and-accept and end-and-accept choices; the column shows the line name, avatar,
 * animated title and subtitle, contact shortcuts and the call buttons. What appears is decided by
 * the model: showAnswerOptions opens the sheet, a non-null contact adds the shortcuts, and
 * isDeclined replaces the buttons with an ended notice. Reject, hold-and-accept, end-and-accept
 * and the shortcuts call the passed-in lambdas directly, while accept goes through
 * AcceptClickHandler, which is also given the sheet state and scope.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.phones.activeCall.composables.ActiveCallAvatar
import com.lanvaria.ionicapp410897.ui.phones.common.CallContactButtons
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

/**
 * The ringing call: caller, the line it came in on, contact shortcuts, and decline / accept. With
 * another call active, accepting opens a sheet to hold or end that call first.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IncomingCallScreen(
    modifier: Modifier = Modifier,
    model: IncomingCallModel,
    onAccept: () -> Unit,
    onHoldAndAccept: () -> Unit,
    onEndAndAccept: () -> Unit,
    onReject: () -> Unit,
    onContactClicked: () -> Unit,
    onNoteClicked: () -> Unit,
    onTextClicked: () -> Unit,
) {
    // Scope tied to this composition, passed to AcceptClickHandler together with the sheet state.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Keyed on the flag, so the effect restarts whenever it changes; it only shows the sheet, and
    // a change to false leaves the sheet as it is.
    LaunchedEffect(model.showAnswerOptions) {
        if (model.showAnswerOptions) sheetState.show()
    }
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            Column(modifier = Modifier.padding(16.dp)) {
                // The label text comes from the model and explains the two choices below it.
                Text(text = model.getActiveCallAnswerOptionsLabel(), style = MaterialTheme.typography.subtitle2)
                TextButton(onClick = onHoldAndAccept) { Text(stringResource(R.string.hold_and_accept)) }
                TextButton(onClick = onEndAndAccept) { Text(stringResource(R.string.end_and_accept)) }
            }
        }
    ) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(PodiumColors.blackLight)
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty line name shows nothing, instead of a blank caption.
            if (model.incomingCallPhoneDisplayName.isNotEmpty()) {
                Text(text = model.incomingCallPhoneDisplayName, color = Color.White, style = MaterialTheme.typography.caption)
            }
            // A null phone number is passed on as an empty string.
            ActiveCallAvatar(
                size = 64.dp,
                backgroundColor = PodiumColors.blueBase,
                textColor = Color.White,
                contact = model.contact,
                phoneNumber = model.phoneNumber ?: ""
            )
            // When the computed title string changes between recompositions, the old text is
            // animated out and the new one animated in; the same string does not animate.
            AnimatedContent(targetState = model.getIncomingCallerInformationTitle(), label = "title") { title ->
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = title,
                    color = Color.White,
                    style = MaterialTheme.typography.h5,
                    fontWeight = FontWeight.Medium,
                )
            }
            // The subtitle animates on its own, so a change to one line does not animate the
            // other.
            AnimatedContent(targetState = model.getIncomingCallerInformationSubtitle(), label = "subtitle") { subtitle ->
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = subtitle,
                    color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                    style = MaterialTheme.typography.caption,
                )
            }
            // Shortcuts need a known contact; an unknown caller gets only the avatar and text.
            if (model.contact != null) {
                CallContactButtons(
                    modifier = Modifier.padding(top = 32.dp),
                    onContactClicked = onContactClicked,
                    onTextClicked = onTextClicked,
                    onNoteClicked = onNoteClicked
                )
            }
            // Takes all spare height, pushing the buttons to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            // Once declined, both buttons are removed, so neither reject nor accept can be tapped
            // again.
            if (model.isDeclined) {
                Text(text = stringResource(R.string.call_ended), color = Color.White)
            } else {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    Button(
                        onClick = onReject,
                        colors = ButtonDefaults.buttonColors(backgroundColor = PodiumColors.redBase)
                    ) { Text(text = stringResource(R.string.decline), color = Color.White) }
                    // A new handler is built on each recomposition from the current model, scope,
                    // onAccept and sheet state; which action a tap takes is decided inside it.
                    Button(
                        onClick = AcceptClickHandler(model, scope, onAccept, sheetState),
                        colors = ButtonDefaults.buttonColors(backgroundColor = PodiumColors.greenBase)
                    ) { Text(text = stringResource(R.string.accept), color = Color.White) }
                }
            }
        }
    }
}
