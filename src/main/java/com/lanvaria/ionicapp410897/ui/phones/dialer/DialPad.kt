/*
 * Draws a phone keypad of twelve keys above an action row, and turns each press into a callback
 * instead of editing a number itself. The caller owns the number. It gets characters through
 * addChar and removals through deleteChar or clearNumber, and hands the result back in state,
 * where phoneNumber only decides whether backspace is shown. isActiveCall recolours the background
 * and the key glyphs, and swaps the call button for a hide-dialpad button. Keys are placed in a
 * ConstraintLayout where the top row fixes the columns and every lower row copies them.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.DialPadButton
import com.lanvaria.ionicapp410897.ui.phones.dialer.components.HideDialpadButton
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * Only addChar is required. The other callbacks default to empty lambdas, so a caller that omits
 * one gets a key that reacts to touch but does nothing.
 */
@Composable
fun DialPad(
    state: DialerViewState,
    modifier: Modifier,
    isActiveCall: Boolean,
    addChar: (String) -> Unit,
    deleteChar: () -> Unit = {},
    clearNumber: () -> Unit = {},
    onCall: () -> Unit = {},
    hideDialPad: () -> Unit = {},
) {

    // The caller's modifier is applied first, so its size or padding wraps this background. The
    // background switches to the theme's voice colour while a call is active.
    ConstraintLayout(
        modifier = modifier
            .background(
                if (isActiveCall) ExtendedPodiumTheme.colors.voiceBackground
                else MaterialTheme.colors.background
            )
            .fillMaxWidth()
    ) {

        // The refs are destructured in order, so each name below must match the slot it is given
        // to constrainAs. actionCallItem is claimed by whichever branch of the action row
        // composes.
        val (
            dial1,
            dial2,
            dial3,
            dial4,
            dial5,
            dial6,
            dial7,
            dial8,
            dial9,
            starCallItem,
            dial0,
            poundCallItem,
            addItem,
            actionCallItem,
            backSpace
        ) = createRefs()

        // Labels are read here, not inside the semantics lambdas, because stringResource is
        // composable and those lambdas are not. Each one becomes the spoken description of its
        // key.
        val dial1Text = stringResource(R.string.dial_1)
        val dial2Text = stringResource(R.string.dial_2)
        val dial3Text = stringResource(R.string.dial_3)
        val dial4Text = stringResource(R.string.dial_4)
        val dial5Text = stringResource(R.string.dial_5)
        val dial6Text = stringResource(R.string.dial_6)
        val dial7Text = stringResource(R.string.dial_7)
        val dial8Text = stringResource(R.string.dial_8)
        val dial9Text = stringResource(R.string.dial_9)
        val dialStarText = stringResource(R.string.dial_star)
        val dial0Text = stringResource(R.string.dial_0)
        val dialPoundText = stringResource(R.string.dial_pound)
        val startCallText = stringResource(R.string.start_call)
        val backspaceText = stringResource(R.string.backspace)

        // The top row is linked edge to edge: dial1's end to dial2, dial2 between dial1 and dial3,
        // and dial3's start to dial2. Every lower key copies the start edge of the key above it,
        // so moving this row moves all columns.
        DialPadButton(
            R.drawable.img_dialpad_1,
            modifier = Modifier
                .semantics { contentDescription = dial1Text }
                .constrainAs(dial1) {
                    end.linkTo(dial2.start)
                    top.linkTo(parent.top)
                },
            onClick = { addChar("1") },
            isActiveCall = isActiveCall
        )

        DialPadButton(
            R.drawable.img_dialpad_2,
            modifier = Modifier
                .semantics { contentDescription = dial2Text }
                .constrainAs(dial2) {
                    start.linkTo(dial1.end)
                    end.linkTo(dial3.start)
                    top.linkTo(parent.top)
                },
            onClick = { addChar("2") },
            isActiveCall = isActiveCall
        )

        DialPadButton(
            R.drawable.img_dialpad_3,
            modifier = Modifier
                .semantics { contentDescription = dial3Text }
                .constrainAs(dial3) {
                    start.linkTo(dial2.end)
                    top.linkTo(parent.top)
                },
            onClick = { addChar("3") },
            isActiveCall = isActiveCall
        )

        // Each row after the first hangs from the bottom of the previous row's first key. Its
        // other two keys take their top from that key, so the whole row shares one vertical
        // position.
        DialPadButton(
            R.drawable.img_dialpad_4,
            modifier = Modifier
                .semantics { contentDescription = dial4Text }
                .constrainAs(dial4) {
                    start.linkTo(dial1.start)
                    top.linkTo(dial1.bottom)
                },
            onClick = { addChar("4") },
            isActiveCall = isActiveCall
        )

        // dial5 takes its column from dial2.start and its row from dial4.top.
        DialPadButton(
            R.drawable.img_dialpad_5, modifier = Modifier
                .semantics { contentDescription = dial5Text }
                .constrainAs(dial5) {
                    top.linkTo(dial4.top)
                    start.linkTo(dial2.start)
                },
            onClick = { addChar("5") },
            isActiveCall = isActiveCall
        )

        DialPadButton(
            R.drawable.img_dialpad_6,
            modifier = Modifier
                .semantics { contentDescription = dial6Text }
                .constrainAs(dial6) {
                    top.linkTo(dial4.top)
                    start.linkTo(dial3.start)
                },
            onClick = { addChar("6") },
            isActiveCall = isActiveCall
        )

        // dial7 starts the third row under dial4, in the same way dial4 sits under dial1.
        DialPadButton(
            R.drawable.img_dialpad_7,
            modifier = Modifier
                .semantics { contentDescription = dial7Text }
                .constrainAs(dial7) {
                    start.linkTo(dial4.start)
                    top.linkTo(dial4.bottom)
                },
            onClick = { addChar("7") },
            isActiveCall = isActiveCall
        )

        DialPadButton(
            R.drawable.img_dialpad_8,
            modifier = Modifier
                .semantics { contentDescription = dial8Text }
                .constrainAs(dial8) {
                    top.linkTo(dial7.top)
                    start.linkTo(dial5.start)
                },
            onClick = { addChar("8") },
            isActiveCall = isActiveCall
        )

        DialPadButton(
            R.drawable.img_dialpad_9,
            modifier = Modifier
                .semantics { contentDescription = dial9Text }
                .constrainAs(dial9) {
                    top.linkTo(dial7.top)
                    start.linkTo(dial6.start)
                },
            onClick = { addChar("9") },
            isActiveCall = isActiveCall
        )

        // The star key is built here rather than with DialPadButton. It is a fixed 80.dp circle,
        // with clip placed before clickable so the press ripple stays round. It sends "*" as a
        // single character.
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(CircleShape)
                .clickable { addChar("*") }
                .semantics { contentDescription = dialStarText }
                .constrainAs(starCallItem) {
                    start.linkTo(dial7.start)
                    top.linkTo(dial7.bottom)
                },
            contentAlignment = Alignment.Center
        ) {
            // The glyph has no description of its own, so screen readers only announce the Box
            // label. It is tinted white during a call and onSurface otherwise.
            Image(
                painter = painterResource(id = R.drawable.ic_asterisk),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color = if (isActiveCall) Color.White else MaterialTheme.colors.onSurface
                )
            )
        }

        // A tap sends "0" and a long press sends "+" instead, not "0" followed by "+". This way an
        // international prefix can be typed from the zero key.
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(CircleShape)
                .combinedClickable(
                    onClick = { addChar("0") },
                    onLongClick = { addChar("+") }
                )
                .semantics { contentDescription = dial0Text }
                .constrainAs(dial0) {
                    // The bottom row takes its top from the star key and its columns from dial8
                    // and dial9. This keeps the row aligned with the middle and right columns
                    // above it.
                    top.linkTo(starCallItem.top)
                    start.linkTo(dial8.start)
                },
            contentAlignment = Alignment.Center
        ) {

            Image(
                painter = painterResource(id = R.drawable.img_dialpad_0),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color = if (isActiveCall) Color.White else MaterialTheme.colors.onSurface
                )
            )
        }

        // The pound key mirrors the star key, but sends "#" and sits in the right column.
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(CircleShape)
                .clickable { addChar("#") }
                .semantics { contentDescription = dialPoundText }
                .constrainAs(poundCallItem) {
                    top.linkTo(starCallItem.top)
                    start.linkTo(dial9.start)
                },
            contentAlignment = Alignment.Center
        ) {

            Image(
                painter = painterResource(id = R.drawable.ic_pound),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color = if (isActiveCall) Color.White else MaterialTheme.colors.onSurface
                )
            )
        }

        // Both branches give actionCallItem the same anchors: centred between the parent's edges
        // and 59.dp below dial0. Because only one branch composes per pass, the ref is never
        // constrained twice.
        if (isActiveCall) {
            // The hide label is read only inside this branch, so it is resolved only while a call
            // is active.
            val hideDialpadText = stringResource(id = R.string.hide_dialpad)
            HideDialpadButton(
                hideDialpadText,
                onClick = hideDialPad,
                modifier = Modifier.constrainAs(actionCallItem) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(dial0.bottom, margin = 59.dp)
                }
            )
        } else {
            // The call button is an untinted image and keeps the drawable's own colours. Its clip
            // comes before size and clickable, so taps and the ripple follow the 80.dp circle.
            Image(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(80.dp)
                    .clickable(onClick = onCall)
                    .semantics { contentDescription = startCallText }
                    .constrainAs(actionCallItem) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(dial0.bottom, margin = 59.dp)
                    },
                painter = painterResource(id = R.drawable.img_call_button),
                contentDescription = null
            )

            // Backspace appears only when there is something to delete. For example, an empty
            // phoneNumber hides it, and "5" shows it. It never appears during an active call,
            // because it is nested in this branch.
            if (state.phoneNumber.isNotEmpty()) {

                // A tap calls deleteChar and a long press calls clearNumber. How many characters
                // each removes is up to the caller.
                Box(
                    modifier = Modifier
                        .size(80.dp)
                        .clip(CircleShape)
                        .combinedClickable(
                            onClick = deleteChar,
                            onLongClick = clearNumber
                        )
                        .semantics { contentDescription = backspaceText }
                        .constrainAs(backSpace) {
                            // The key is pinned between the call button's end and the pound
                            // column's end, with its bottom level with the call button. It
                            // therefore sits to the right of the call button, below the pound key.
                            start.linkTo(actionCallItem.end)
                            end.linkTo(poundCallItem.end)
                            bottom.linkTo(actionCallItem.bottom)
                        },
                    contentAlignment = Alignment.Center
                ) {

                    // The tint is always onSurface and never switches on isActiveCall. That is
                    // consistent, because this icon only shows when no call is active.
                    Icon(
                        modifier = Modifier.size(36.dp),
                        painter = painterResource(id = R.drawable.ic_backspace),
                        tint = MaterialTheme.colors.onSurface,
                        contentDescription = null
                    )
                }
            }
        }
    }
}
