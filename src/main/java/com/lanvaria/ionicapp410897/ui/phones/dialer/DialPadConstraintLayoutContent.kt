/*
 * Lays out a phone keypad inside a ConstraintLayout scope. The grid has twelve keys in four rows,
 * and below it sits either a hide-keypad button during an active call or a call button, plus a
 * delete key once a number has been typed. The class is a composable function object: invoke hands
 * the caller's composer and flags to the content lambda. That lambda writes the content tracker,
 * sets compositionSource to Content if it is still Unknown, resets the scope, places every key,
 * and registers a SideEffect built from scope, start, end and channel. Key presses only call the
 * passed callbacks, and phoneNumber is read only to decide whether the delete key appears.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.DialPadButton
import com.lanvaria.ionicapp410897.ui.phones.dialer.components.HideDialpadButton
import kotlinx.coroutines.channels.Channel

/**
 * The caller supplies contentTracker, compositionSource, scope, channel, start and end, and it
 * sees every write made to them here. The callbacks addChar, deleteChar, clearNumber, onCall and
 * hideDialPad carry each key press back out, and isActiveCall and state choose which controls are
 * drawn and how they are tinted.
 */
internal class DialPadConstraintLayoutContent(
  private val contentTracker: MutableState<Unit>,
  private val compositionSource: Ref<CompositionSource>,
  private val scope: ConstraintLayoutScope,
  private val channel: Channel<ConstraintSet>,
  private val start: MutableState<ConstraintSet?>,
  private val end: MutableState<ConstraintSet?>,
  private val changed: Int,
  private val composerOuter: Composer,
  private val addChar: (String) -> Unit,
  private val isActiveCall: Boolean,
  private val dirty: Int,
  private val hideDialPad: () -> Unit,
  private val onCall: () -> Unit,
  private val state: DialerViewState,
  private val clearNumber: () -> Unit,
  private val deleteChar: () -> Unit
) : Function2<Composer, Int, Unit> {
    /**
     * Flags pass through unchanged, so the content runs under the same composer and change flags
     * that the caller received.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // A composable lambda is a Function2 of composer and change flags, so it runs with the caller's composer
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, flags)
    }

    /**
     * The steps run in a fixed order. The tracker write comes first, then the source check, then
     * scope.reset, and only after that are the refs created, so each composition starts from an
     * empty scope.
     */
    private val content: @Composable () -> Unit = {
        contentTracker.value = Unit
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        scope.reset()
        with(scope) {
            // The destructured names take the refs in their returned order: the thirteenth ref is
            // discarded and deleteButtonRef is the fifteenth. Reordering these names silently
            // reassigns which constraints each key gets.
            val (button1Ref, button2Ref, button3Ref, button4Ref, button5Ref, button6Ref, button7Ref, button8Ref, button9Ref, buttonStarRef, button0Ref, buttonPoundRef, _, callButtonRef, deleteButtonRef) = scope.createRefs()

            // These labels are resolved during composition. They become the semantics content
            // descriptions for keys whose images set none of their own.
            val semantics1 = stringResource(id = R.string.dial_1)
            val semantics2 = stringResource(id = R.string.dial_2)
            val semantics3 = stringResource(id = R.string.dial_3)
            val semantics4 = stringResource(id = R.string.dial_4)
            val semantics5 = stringResource(id = R.string.dial_5)
            val semantics6 = stringResource(id = R.string.dial_6)
            val semantics7 = stringResource(id = R.string.dial_7)
            val semantics8 = stringResource(id = R.string.dial_8)
            val semantics9 = stringResource(id = R.string.dial_9)
            val semanticsStar = stringResource(id = R.string.dial_star)
            val semantics0 = stringResource(id = R.string.dial_0)
            val semanticsPound = stringResource(id = R.string.dial_pound)
            val startCallText = stringResource(id = R.string.start_call)
            val backsSpace = stringResource(id = R.string.backspace)

            // Keys 1, 2 and 3 link to each neighbour on both sides and to the parent edges at the
            // ends, which makes a horizontal chain spread across the full width.
            DialPadButton(
                resId = R.drawable.img_dialpad_1,
                modifier = Modifier
                    .semantics { contentDescription = semantics1 }
                    .constrainAs(button1Ref) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(button2Ref.start)
                    },
                onNumberSelected = remember(addChar) { { addChar("1") } },
                isInCall = isActiveCall
            )

            DialPadButton(
                resId = R.drawable.img_dialpad_2,
                modifier = Modifier
                    .semantics { contentDescription = semantics2 }
                    .constrainAs(button2Ref) {
                        top.linkTo(parent.top)
                        start.linkTo(button1Ref.end)
                        end.linkTo(button3Ref.start)
                    },
                onNumberSelected = remember(addChar) { { addChar("2") } },
                isInCall = isActiveCall
            )

            DialPadButton(
                resId = R.drawable.img_dialpad_3,
                modifier = Modifier
                    .semantics { contentDescription = semantics3 }
                    .constrainAs(button3Ref) {
                        top.linkTo(parent.top)
                        start.linkTo(button2Ref.end)
                        end.linkTo(parent.end)
                    },
                onNumberSelected = remember(addChar) { { addChar("3") } },
                isInCall = isActiveCall
            )

            // Row two hangs from key 1's bottom edge. Key 4 pins to the parent start, and keys 5
            // and 6 take their horizontal positions from 4 and from the keys above them.
            DialPadButton(
                resId = R.drawable.img_dialpad_4,
                modifier = Modifier
                    .semantics { contentDescription = semantics4 }
                    .constrainAs(button4Ref) {
                        top.linkTo(button1Ref.bottom)
                        start.linkTo(parent.start)
                    },
                onNumberSelected = remember(addChar) { { addChar("4") } },
                isInCall = isActiveCall
            )

            DialPadButton(
                resId = R.drawable.img_dialpad_5,
                modifier = Modifier
                    .semantics { contentDescription = semantics5 }
                    .constrainAs(button5Ref) {
                        // Key 5 aligns to key 4's top, not to row one, and is centred between 4's
                        // right edge and 2's right edge. For example, if 4 ends at 80 and 2 ends
                        // at 200, an 80-wide key 5 is centred in that 120-wide span and lands at
                        // 100..180.
                        top.linkTo(button4Ref.top)
                        start.linkTo(button4Ref.end)
                        end.linkTo(button2Ref.end)
                    },
                onNumberSelected = remember(addChar) { { addChar("5") } },
                isInCall = isActiveCall
            )

            DialPadButton(
                resId = R.drawable.img_dialpad_6,
                modifier = Modifier
                    .semantics { contentDescription = semantics6 }
                    .constrainAs(button6Ref) {
                        // Key 6 follows the same rule with key 3's right edge, so it is centred
                        // between 4's end and the right edge of column three.
                        top.linkTo(button4Ref.top)
                        start.linkTo(button4Ref.end)
                        end.linkTo(button3Ref.end)
                    },
                onNumberSelected = remember(addChar) { { addChar("6") } },
                isInCall = isActiveCall
            )

            // Row three repeats the row-two pattern one row lower. Key 7 pins to the parent start,
            // and 8 and 9 take their ends from keys 5 and 6, so these columns follow row two.
            DialPadButton(
                resId = R.drawable.img_dialpad_7,
                modifier = Modifier
                    .semantics { contentDescription = semantics7 }
                    .constrainAs(button7Ref) {
                        top.linkTo(button4Ref.bottom)
                        start.linkTo(parent.start)
                    },
                onNumberSelected = remember(addChar) { { addChar("7") } },
                isInCall = isActiveCall
            )

            DialPadButton(
                resId = R.drawable.img_dialpad_8,
                modifier = Modifier
                    .semantics { contentDescription = semantics8 }
                    .constrainAs(button8Ref) {
                        top.linkTo(button7Ref.top)
                        start.linkTo(button7Ref.end)
                        end.linkTo(button5Ref.end)
                    },
                onNumberSelected = remember(addChar) { { addChar("8") } },
                isInCall = isActiveCall
            )

            DialPadButton(
                resId = R.drawable.img_dialpad_9,
                modifier = Modifier
                    .semantics { contentDescription = semantics9 }
                    .constrainAs(button9Ref) {
                        top.linkTo(button7Ref.top)
                        start.linkTo(button7Ref.end)
                        end.linkTo(button6Ref.end)
                    },
                onNumberSelected = remember(addChar) { { addChar("9") } },
                isInCall = isActiveCall
            )

            // This 80 dp size is used by the star, zero and pound boxes, the call button and the
            // delete box. It does not apply to the DialPadButton keys.
            val dialPadButtonSize = 80f
            val shape = CircleShape

            // The star key sits under key 7 at the parent start. Because clip comes before
            // clickable, the press indication is drawn inside the circle.
            Box(
                modifier = Modifier
                    .size(dialPadButtonSize.dp)
                    .clip(shape)
                    .clickable(enabled = true, onClick = remember(addChar) { { addChar("*") } })
                    .semantics { contentDescription = semanticsStar }
                    .constrainAs(buttonStarRef) {
                        top.linkTo(button7Ref.bottom)
                        start.linkTo(parent.start)
                    },
                contentAlignment = Alignment.Center
            ) {
                // The tint is white during an active call and the theme's onSurface colour
                // otherwise, which matches the isInCall flag given to the numeric keys.
                Image(
                    painter = painterResource(id = R.drawable.ic_asterisk),
                    contentDescription = null,
                    colorFilter = if (isActiveCall) ColorFilter.tint(Color.White) else ColorFilter.tint(MaterialTheme.colors.onSurface)
                )
            }

            // A tap on this key adds "0" and a long press adds "+", which gives one key both the
            // zero and the international prefix.
            Box(
                modifier = Modifier
                    .size(dialPadButtonSize.dp)
                    .clip(shape)
                    .combinedClickable(
                        onLongClick = remember(addChar) { { addChar("+") } },
                        onClick = remember(addChar) { { addChar("0") } }
                    )
                    .semantics { contentDescription = semantics0 }
                    .constrainAs(button0Ref) {
                        // The zero key aligns to the star key's top and is centred on key 8's
                        // column by linking to both of 8's edges.
                        top.linkTo(buttonStarRef.top)
                        start.linkTo(button8Ref.start)
                        end.linkTo(button8Ref.end)
                    },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.img_dialpad_0),
                    contentDescription = null,
                    colorFilter = if (isActiveCall) ColorFilter.tint(Color.White) else ColorFilter.tint(MaterialTheme.colors.onSurface)
                )
            }

            Box(
                modifier = Modifier
                    .size(dialPadButtonSize.dp)
                    .clip(shape)
                    .clickable(enabled = true, onClick = remember(addChar) { { addChar("#") } })
                    .semantics { contentDescription = semanticsPound }
                    .constrainAs(buttonPoundRef) {
                        // The pound key shares the star row's top and is centred on key 9's
                        // column.
                        top.linkTo(buttonStarRef.top)
                        start.linkTo(button9Ref.start)
                        end.linkTo(button9Ref.end)
                    },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_pound),
                    contentDescription = null,
                    colorFilter = if (isActiveCall) ColorFilter.tint(Color.White) else ColorFilter.tint(MaterialTheme.colors.onSurface)
                )
            }

            // Both branches place their button in the same slot under the zero key and both use
            // callButtonRef. Only the idle branch creates the delete key that is positioned
            // against that ref.
            if (isActiveCall) {
                // During a call the slot holds a control that hides the keypad, and there is
                // neither a call button nor a delete key.
                HideDialpadButton(
                    hideDialPad = hideDialPad,
                    contentDescription = stringResource(id = R.string.hide_dialpad),
                    modifier = Modifier.constrainAs(callButtonRef) {
                        start.linkTo(button0Ref.start)
                        end.linkTo(button0Ref.end)
                        top.linkTo(button0Ref.bottom)
                    }
                )
            } else {
                // The image's own contentDescription is null, but the semantics modifier below
                // gives the button its accessible label.
                Image(
                    painter = painterResource(id = R.drawable.img_call_button),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(shape)
                        .size(dialPadButtonSize.dp)
                        .clickable(enabled = true, onClick = onCall)
                        .semantics { contentDescription = startCallText }
                        .constrainAs(callButtonRef) {
                            start.linkTo(button0Ref.start)
                            end.linkTo(button0Ref.end)
                            top.linkTo(button0Ref.bottom)
                        }
                )

                // The delete key exists only while phoneNumber is non-empty. With an empty number,
                // deleteButtonRef receives no constraints and nothing is drawn in that spot.
                if (state.phoneNumber.isNotEmpty()) {
                    // A tap removes one character through deleteChar, and a long press clears the
                    // whole number through clearNumber.
                    Box(
                        modifier = Modifier
                            .size(dialPadButtonSize.dp)
                            .clip(shape)
                            .combinedClickable(
                                onClick = deleteChar,
                                onLongClick = clearNumber
                            )
                            .semantics { contentDescription = backsSpace }
                            .constrainAs(deleteButtonRef) {
                                // The delete box aligns to the call button's top and is centred
                                // between the call button's right edge and the pound key's left
                                // edge.
                                top.linkTo(callButtonRef.top)
                                start.linkTo(callButtonRef.end)
                                end.linkTo(buttonPoundRef.start)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // The 36 dp icon sits centred in the 80 dp box. It is always tinted
                        // onSurface, because this branch runs only outside a call.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_backspace),
                            contentDescription = null,
                            modifier = Modifier.size(36.dp),
                            tint = MaterialTheme.colors.onSurface
                        )
                    }
                }
            }
        }

        SideEffect(remember(scope, channel) { `DialPadKt$DialPad$$inlined$ConstraintLayout$1$1`(scope, start, end, channel) })
    }
}
