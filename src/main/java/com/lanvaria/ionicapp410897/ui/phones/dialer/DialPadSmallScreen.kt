/*
 * Draws a compact phone keypad in a ConstraintLayout: a 4×3 grid of keys, then a bottom row that
 * changes with isActiveCall. Each key press is passed to addChar as a one-character string. The
 * composable keeps no state of its own and reads only state.phoneNumber, to decide whether a
 * backspace key appears. The keys are placed relative to each other: key 2 anchors the top row,
 * and each lower row hangs from the key in the first column of the row above.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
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
 * Every callback except addChar defaults to a no-op, so a caller that leaves them out gets keys
 * that do nothing. The caller's modifier is applied before the background and fillMaxWidth.
 */
@Composable
fun DialPadSmallScreen(
    state: DialerViewState,
    modifier: Modifier,
    isActiveCall: Boolean,
    addChar: (String) -> Unit,
    deleteChar: () -> Unit = {},
    clearNumber: () -> Unit = {},
    onCall: () -> Unit = {},
    hideDialPad: () -> Unit = {},
) {
    // During an active call the pad uses the extended theme's voice background, and every glyph
    // below is tinted white to match. Otherwise the pad uses the Material background.
    val backgroundColor = if (isActiveCall) {
        ExtendedPodiumTheme.colors.voiceBackground
    } else {
        MaterialTheme.colors.background
    }

    ConstraintLayout(
        modifier = modifier
            .background(backgroundColor)
            .fillMaxWidth()
    )
    {
        // The refs are listed in grid order. callButton is shared by whichever bottom-centre
        // control is shown, and backSpaceButton is only constrained when there is no active call
        // and the number is not empty.
        val (
            dial1Button, dial2Button, dial3Button,
            dial4Button, dial5Button, dial6Button,
            dial7Button, dial8Button, dial9Button,
            dialStarButton, dial0Button, dialPoundButton,
            unusedRef, callButton, backSpaceButton
        ) = createRefs()

        // These descriptions are resolved here because stringResource is composable. The semantics
        // lambdas below are not composable, so they can only capture the finished strings.
        val dialer1Desc = stringResource(R.string.dial_1)
        val dialer2Desc = stringResource(R.string.dial_2)
        val dialer3Desc = stringResource(R.string.dial_3)
        val dialer4Desc = stringResource(R.string.dial_4)
        val dialer5Desc = stringResource(R.string.dial_5)
        val dialer6Desc = stringResource(R.string.dial_6)
        val dialer7Desc = stringResource(R.string.dial_7)
        val dialer8Desc = stringResource(R.string.dial_8)
        val dialer9Desc = stringResource(R.string.dial_9)
        val dialerStarDesc = stringResource(R.string.dial_star)
        val dialer0Desc = stringResource(R.string.dial_0)
        val dialerPoundDesc = stringResource(R.string.dial_pound)
        val callDesc = stringResource(R.string.start_call)
        val backspaceDesc = stringResource(R.string.backspace)

        // Buttons shrink as the system font scale grows
        val fontScale = LocalConfiguration.current.fontScale
        // The divisor averages the font scale with 1, so the keys shrink by half as much as the
        // text grows. At fontScale 1.0 the key is 74dp, at 1.3 it is 74/1.15 ≈ 64.3dp, at 2.0 it
        // is 74/1.5 ≈ 49.3dp, and at 0.85 it grows to 80dp.
        val buttonSize = 74.dp /
                (fontScale * 0.5f + 0.5f)

        DialPadButton(
            resId = R.drawable.img_dialpad_1,
            modifier = Modifier
                .semantics { contentDescription = dialer1Desc }
                .constrainAs(dial1Button) {
                    // The final linkTo sets start and end again, with start on the parent's start
                    // and end on key 2's start, at bias 0.5. This replaces the two links above, so
                    // key 1 sits centred in the gap left of key 2.
                    start.linkTo(dial2Button.start)
                    end.linkTo(parent.end)
                    linkTo(
                        start = parent.start,
                        end = dial2Button.start,
                        bias = 0.5f
                    )
                },
            onClick = { addChar("1") },
            isActiveCall = isActiveCall,
            btnSize = buttonSize,
        )

        DialPadButton(
            resId = R.drawable.img_dialpad_2,
            modifier = Modifier
                .semantics { contentDescription = dialer2Desc }
                .constrainAs(dial2Button) {
                    // Key 2 is the only key tied to the parent's top, so every row below takes its
                    // vertical position from it. Horizontally it sits centred between keys 1 and
                    // 3.
                    top.linkTo(parent.top)
                    start.linkTo(dial1Button.end)
                    end.linkTo(dial3Button.start)
                },
            onClick = { addChar("2") },
            isActiveCall = isActiveCall,
            btnSize = buttonSize,
        )

        DialPadButton(
            resId = R.drawable.img_dialpad_3,
            modifier = Modifier
                .semantics { contentDescription = dialer3Desc }
                .constrainAs(dial3Button) {
                    // Key 3 is centred vertically on key 2 and sits in the space between key 2 and
                    // the parent's end.
                    top.linkTo(dial2Button.top)
                    bottom.linkTo(dial2Button.bottom)
                    start.linkTo(dial2Button.end)
                    end.linkTo(parent.end)
                },
            onClick = { addChar("3") },
            isActiveCall = isActiveCall,
            btnSize = buttonSize,
        )

        DialPadButton(
            resId = R.drawable.img_dialpad_4,
            modifier = Modifier
                .semantics { contentDescription = dialer4Desc }
                .constrainAs(dial4Button) {
                    // Key 4 starts the second row directly under key 1 and uses key 1's horizontal
                    // links, so it stays in that column. Keys 5 and 6 take their row position from
                    // key 4.
                    top.linkTo(dial1Button.bottom)
                    start.linkTo(dial1Button.start)
                    end.linkTo(dial1Button.end)
                },
            onClick = { addChar("4") },
            isActiveCall = isActiveCall,
            btnSize = buttonSize,
        )

        DialPadButton(
            resId = R.drawable.img_dialpad_5,
            modifier = Modifier
                .semantics { contentDescription = dialer5Desc }
                .constrainAs(dial5Button) {
                    // Key 5 shares key 4's top and borrows key 2's horizontal links, which puts it
                    // in the middle column.
                    top.linkTo(dial4Button.top)
                    start.linkTo(dial2Button.start)
                    end.linkTo(dial2Button.end)
                },
            onClick = { addChar("5") },
            isActiveCall = isActiveCall,
            btnSize = buttonSize,
        )

        DialPadButton(
            resId = R.drawable.img_dialpad_6,
            modifier = Modifier
                .semantics { contentDescription = dialer6Desc }
                .constrainAs(dial6Button) {
                    // Key 6 is centred vertically on key 4 and placed in key 3's column.
                    top.linkTo(dial4Button.top)
                    bottom.linkTo(dial4Button.bottom)
                    start.linkTo(dial3Button.start)
                    end.linkTo(dial3Button.end)
                },
            onClick = { addChar("6") },
            isActiveCall = isActiveCall,
            btnSize = buttonSize,
        )

        DialPadButton(
            resId = R.drawable.img_dialpad_7,
            modifier = Modifier
                .semantics { contentDescription = dialer7Desc }
                .constrainAs(dial7Button) {
                    // Key 7 starts the third row under key 4. Keys 8 and 9 repeat the row-two
                    // pattern from it.
                    top.linkTo(dial4Button.bottom)
                    start.linkTo(dial4Button.start)
                    end.linkTo(dial4Button.end)
                },
            onClick = { addChar("7") },
            isActiveCall = isActiveCall,
            btnSize = buttonSize,
        )

        DialPadButton(
            resId = R.drawable.img_dialpad_8,
            modifier = Modifier
                .semantics { contentDescription = dialer8Desc }
                .constrainAs(dial8Button) {
                    // Key 8 shares key 7's top and borrows key 5's horizontal links, keeping it in
                    // the middle column.
                    top.linkTo(dial7Button.top)
                    start.linkTo(dial5Button.start)
                    end.linkTo(dial5Button.end)
                },
            onClick = { addChar("8") },
            isActiveCall = isActiveCall,
            btnSize = buttonSize,
        )

        DialPadButton(
            resId = R.drawable.img_dialpad_9,
            modifier = Modifier
                .semantics { contentDescription = dialer9Desc }
                .constrainAs(dial9Button) {
                    // Key 9 is centred vertically on key 7 and placed in key 6's column.
                    top.linkTo(dial7Button.top)
                    bottom.linkTo(dial7Button.bottom)
                    start.linkTo(dial6Button.start)
                    end.linkTo(dial6Button.end)
                },
            onClick = { addChar("9") },
            isActiveCall = isActiveCall,
            btnSize = buttonSize,
        )

        // The star key is built by hand instead of with DialPadButton. Its Box carries the size,
        // the circular clip and the click handler. Because the clip comes before clickable, the
        // press ripple is cut to the circle.
        Box(
            modifier = Modifier
                .size(buttonSize)
                .clip(CircleShape)
                .clickable(
                    onClick = { addChar("*") }
                )
                .semantics { contentDescription = dialerStarDesc }
                .constrainAs(dialStarButton) {
                    // The star key starts the fourth row under key 7, and the 0 and # keys centre
                    // on it.
                    top.linkTo(dial7Button.bottom)
                    start.linkTo(dial7Button.start)
                    end.linkTo(dial7Button.end)
                },
            contentAlignment = Alignment.Center
        ) {
            // The image has no description of its own because the Box's semantics already supply
            // one, so the key is announced once.
            Image(
                painter = painterResource(id = R.drawable.ic_asterisk),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color = if (isActiveCall) Color.White else MaterialTheme.colors.onSurface
                ),
            )
        }

        // A tap adds "0", while a long press adds "+" in place of the 0. combinedClickable sends a
        // long press only to onLongClick.
        Box(
            modifier = Modifier
                .size(buttonSize)
                .clip(CircleShape)
                .combinedClickable(
                    onClick = { addChar("0") },
                    onLongClick = { addChar("+") })
                .semantics { contentDescription = dialer0Desc }
                .constrainAs(dial0Button) {
                    // The 0 key is centred vertically on the star key and placed in key 8's
                    // column.
                    top.linkTo(dialStarButton.top)
                    bottom.linkTo(dialStarButton.bottom)
                    start.linkTo(dial8Button.start)
                    end.linkTo(dial8Button.end)
                },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.img_dialpad_0),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color = if (isActiveCall) Color.White else MaterialTheme.colors.onSurface
                ),
            )
        }

        // The # key works the same way as the star key, with a plain click only, and sits in key
        // 9's column.
        Box(
            modifier = Modifier
                .size(buttonSize)
                .clip(CircleShape)
                .clickable(
                    onClick = { addChar("#") }
                )
                .semantics { contentDescription = dialerPoundDesc }
                .constrainAs(dialPoundButton) {
                    top.linkTo(dialStarButton.top)
                    bottom.linkTo(dialStarButton.bottom)
                    start.linkTo(dial9Button.start)
                    end.linkTo(dial9Button.end)
                },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_pound),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color = if (isActiveCall) Color.White else MaterialTheme.colors.onSurface
                ),
            )
        }

        // During a call the bottom row holds only the hide-dialpad control, placed under the 0 key
        // through the callButton ref. Neither the call key nor backspace is composed in this case.
        if (isActiveCall) {
            HideDialpadButton(
                text = stringResource(R.string.hide_dialpad),
                onClick = hideDialPad,
                modifier = Modifier
                    .constrainAs(callButton) {
                        top.linkTo(dial0Button.bottom)
                        start.linkTo(dial0Button.start)
                        end.linkTo(dial0Button.end)
                    },
            )
        } else {
            // The call image sets its description through semantics and leaves its own
            // contentDescription null. Here the clip comes before size and clickable, so the touch
            // ripple is also circular.
            Image(
                painter = painterResource(R.drawable.img_call_button),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(buttonSize)
                    .clickable(onClick = onCall)
                    .semantics { contentDescription = callDesc }
                    .constrainAs(callButton) {
                        top.linkTo(dial0Button.bottom)
                        start.linkTo(dial0Button.start)
                        end.linkTo(dial0Button.end)
                    },
            )
            // Backspace appears only when a number has been entered, so it is removed again once
            // deleteChar or clearNumber empties the number. A tap deletes one character, and a
            // long press clears the whole number.
            if (state.phoneNumber.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .size(buttonSize)
                        .clip(CircleShape)
                        .combinedClickable(
                            onClick = deleteChar,
                            onLongClick = clearNumber)
                        .semantics { contentDescription = backspaceDesc }
                        .constrainAs(backSpaceButton) {
                            // Backspace is centred vertically on the call button and placed in the
                            // # column, to the right of the call key.
                            top.linkTo(callButton.top)
                            bottom.linkTo(callButton.bottom)
                            start.linkTo(dialPoundButton.start)
                            end.linkTo(dialPoundButton.end)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The tint is always onSurface because this branch only runs when no call is
                    // active. The icon keeps a fixed 36dp inside the scaled key.
                    Icon(
                        tint = MaterialTheme.colors.onSurface,
                        painter = painterResource(R.drawable.ic_backspace),
                        contentDescription = null,
                        modifier = Modifier
                            .size(36.dp),
                    )
                }
            }
        }
    }
}
