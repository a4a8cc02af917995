/*
 * Builds the phone dialer's keypad as the content of a ConstraintLayout scope: twelve keys in a
 * four-by-three grid, followed by either a call button with an optional backspace key or, during
 * an active call, a hide-keypad button. The class holds the caller's scope, shared states and
 * callbacks, and its invoke composable runs as that layout's content. Each pass marks the tracker
 * state, resets the scope, creates fresh references, constrains every key, and finally builds a
 * post-composition effect from scope, start, end and channel through layoutSideEffect. Presses
 * only call back out (addChar, deleteChar, clearNumber, onCall, hideDialPad), so the typed number
 * lives in the caller and is read here only through state.phoneNumber.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.DialPadButton
import com.lanvaria.ionicapp410897.ui.phones.dialer.components.HideDialpadButton
import kotlinx.coroutines.channels.Channel

/**
 * Carries everything the keypad needs between construction and composition. contentTracker,
 * compositionSource, scope, channel, start and end are handed in by whoever owns the
 * ConstraintLayout. The lambdas are the only way key presses leave this class, and isActiveCall
 * and state pick which trailing buttons appear.
 */
class DialPadConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val addChar: (Char) -> Unit,
    private val isActiveCall: Boolean,
    private val hideDialPad: () -> Unit,
    private val onCall: () -> Unit,
    private val state: DialerViewState,
    private val clearNumber: () -> Unit,
    private val deleteChar: () -> Unit
) {
    /**
     * Emits the keypad into scope on each composition. Because it is an operator invoke, an
     * instance is called like a composable function. The same instance must not be shared between
     * two layouts, since it resets and refills one scope.
     */
    @Composable
    operator fun invoke() {
        // The value written is always Unit, so whether this write counts as a change depends on
        // the equality policy of the state supplied by the caller. The write happens on every
        // composition of this content.
        contentTracker.value = Unit
        // Only an Unknown source is switched to Content. A value already set by the caller, or by
        // an earlier pass, is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        with(scope) {
            // This clears the references and constraints that the previous composition recorded in
            // the shared scope, so that createRefs below starts from an empty set on every pass.
            reset()
            // Fifteen references are destructured and the thirteenth is discarded. callButton
            // holds either the call image or the hide button. backspaceButton is constrained only
            // when there is no active call and the number is non-empty.
            val (dialKey1, dialKey2, dialKey3, dialKey4, dialKey5, dialKey6,
                dialKey7, dialKey8, dialKey9, dialKeyStar, dialKey0, dialKeyPound, _, callButton, backspaceButton) = createRefs()
            val dialKey1ContDesc = stringResource(id = R.string.dial_1)
            val dialKey2ContDesc = stringResource(id = R.string.dial_2)
            val dialKey3ContDesc = stringResource(id = R.string.dial_3)
            val dialKey4ContDesc = stringResource(id = R.string.dial_4)
            val dialKey5ContDesc = stringResource(id = R.string.dial_5)
            val dialKey6ContDesc = stringResource(id = R.string.dial_6)
            val dialKey7ContDesc = stringResource(id = R.string.dial_7)
            val dialKey8ContDesc = stringResource(id = R.string.dial_8)
            val dialKey9ContDesc = stringResource(id = R.string.dial_9)
            val dialKeyStarContDesc = stringResource(id = R.string.dial_star)
            val dialKey0ContDesc = stringResource(id = R.string.dial_0)
            val dialKeyPoundContDesc = stringResource(id = R.string.dial_pound)
            val callContDesc = stringResource(id = R.string.start_call)
            val backspaceContDesc = stringResource(id = R.string.backspace)

            // Example of the size formula: at font scale 1.0 the divisor is 0.5 + 0.5 = 1.0,
            // giving 74dp. At 2.0 it is 1.5, giving about 49.3dp. At 0.85 it is 0.925, giving
            // 80dp.
            val configuration = LocalConfiguration.current
            val standardSizeDp = 74.dp
            // Buttons shrink as the system font scale grows
            val buttonSize = standardSizeDp/(0.5f + (0.5f * configuration.fontScale))

            DialPadButton(
                R.drawable.img_dialpad_1,
                modifier = Modifier
                    .semantics {
                        contentDescription = dialKey1ContDesc
                    }
                    .constrainAs(dialKey1) {
                        // Row one is a horizontal chain. Key 1 is fixed 22dp from the parent's
                        // start, key 2 sits between keys 1 and 3, and key 3 is 22dp from the
                        // parent's end. The columns below are centered on these three keys.
                        top.linkTo(parent.top, margin = 12.dp)
                        start.linkTo(parent.start, margin = 22.dp)
                        // Inside constrainAs, start and end resolve to the ConstrainScope anchors,
                        // not to the class's start and end state properties, because the lambda
                        // receiver is searched first. This applies in every block below.
                        end.linkTo(dialKey2.start, margin = 24.dp)
                    },
                onClick = {addChar('1')},
                isOnCall = isActiveCall,
                buttonSize = buttonSize
            )

            DialPadButton(
                R.drawable.img_dialpad_2,
                modifier = Modifier
                    .semantics {
                        contentDescription = dialKey2ContDesc
                    }
                    .constrainAs(dialKey2) {
                        top.linkTo(dialKey1.top)
                        start.linkTo(dialKey1.end)
                        end.linkTo(dialKey3.start)
                    },
                onClick = {addChar('2')},
                isOnCall = isActiveCall,
                buttonSize = buttonSize
            )

            DialPadButton(
                R.drawable.img_dialpad_3,
                modifier = Modifier
                    .semantics {
                        contentDescription = dialKey3ContDesc
                    }
                    .constrainAs(dialKey3) {
                        top.linkTo(dialKey2.top)
                        start.linkTo(dialKey2.end)
                        end.linkTo(parent.end, margin = 22.dp)
                    },
                onClick = {addChar('3')},
                isOnCall = isActiveCall,
                buttonSize = buttonSize
            )

            DialPadButton(
                R.drawable.img_dialpad_4,
                modifier = Modifier
                    .semantics {
                        contentDescription = dialKey4ContDesc
                    }
                    .constrainAs(dialKey4) {
                        // The first key of rows two and three is pinned to the parent's start with
                        // the same 22dp margin used by key 1, and it stacks under the key above.
                        // The other keys in those rows are centered on the matching row-one
                        // column.
                        top.linkTo(dialKey1.bottom)
                        start.linkTo(parent.start, margin = 22.dp)
                    },
                onClick = {addChar('4')},
                isOnCall = isActiveCall,
                buttonSize = buttonSize
            )

            DialPadButton(
                R.drawable.img_dialpad_5,
                modifier = Modifier
                    .semantics {
                        contentDescription = dialKey5ContDesc
                    }
                    .constrainAs(dialKey5) {
                        top.linkTo(dialKey4.top)
                        start.linkTo(dialKey2.start)
                        end.linkTo(dialKey2.end)
                    },
                onClick = {addChar('5')},
                isOnCall = isActiveCall,
                buttonSize = buttonSize
            )

            DialPadButton(
                R.drawable.img_dialpad_6,
                modifier = Modifier
                    .semantics {
                        contentDescription = dialKey6ContDesc
                    }
                    .constrainAs(dialKey6) {
                        top.linkTo(dialKey4.top)
                        start.linkTo(dialKey3.start)
                        end.linkTo(dialKey3.end)
                    },
                onClick = {addChar('6')},
                isOnCall = isActiveCall,
                buttonSize = buttonSize
            )

            DialPadButton(
                R.drawable.img_dialpad_7,
                modifier = Modifier
                    .semantics {
                        contentDescription = dialKey7ContDesc
                    }
                    .constrainAs(dialKey7) {
                        top.linkTo(dialKey4.bottom)
                        start.linkTo(parent.start, margin = 22.dp)
                    },
                onClick = {addChar('7')},
                isOnCall = isActiveCall,
                buttonSize = buttonSize
            )

            DialPadButton(
                R.drawable.img_dialpad_8,
                modifier = Modifier
                    .semantics {
                        contentDescription = dialKey8ContDesc
                    }
                    .constrainAs(dialKey8) {
                        top.linkTo(dialKey7.top)
                        start.linkTo(dialKey5.start)
                        end.linkTo(dialKey5.end)
                    },
                onClick = {addChar('8')},
                isOnCall = isActiveCall,
                buttonSize = buttonSize
            )

            DialPadButton(
                R.drawable.img_dialpad_9,
                modifier = Modifier
                    .semantics {
                        contentDescription = dialKey9ContDesc
                    }
                    .constrainAs(dialKey9) {
                        top.linkTo(dialKey7.top)
                        start.linkTo(dialKey6.start)
                        end.linkTo(dialKey6.end)
                    },
                onClick = {addChar('9')},
                isOnCall = isActiveCall,
                buttonSize = buttonSize
            )

            // The star, zero and pound keys are drawn here as circular clickable Boxes instead of
            // DialPadButton, so their icon tint is chosen inline: white during an active call,
            // otherwise the theme's onSurface color.
            Box(
                modifier = Modifier
                    .size(buttonSize)
                    .clip(CircleShape)
                    .clickable(onClick = {addChar('*')})
                    .semantics {
                        contentDescription = dialKeyStarContDesc
                    }
                    .constrainAs(dialKeyStar) {
                        top.linkTo(dialKey7.bottom)
                        start.linkTo(parent.start)
                        // The star key is pinned to the parent's start with no margin, unlike the
                        // 22dp used in rows one to three. Its 12dp bottom link ties the whole grid
                        // to the parent's bottom.
                        bottom.linkTo(parent.bottom, margin = 12.dp)
                    },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_asterisk),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(if (isActiveCall) Color.White else MaterialTheme.colors.onSurface)
                )
            }

            Box(
                modifier = Modifier
                    .size(buttonSize)
                    .clip(CircleShape)
                    .combinedClickable(
                        onLongClick = { addChar('+') },
                        onClick = { addChar('0') }
                    )
                    .semantics {
                        contentDescription = dialKey0ContDesc
                    }
                    .constrainAs(dialKey0) {
                        top.linkTo(dialKeyStar.top)
                        start.linkTo(dialKey8.start)
                        end.linkTo(dialKey8.end)
                    },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.img_dialpad_0),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(if (isActiveCall) Color.White else MaterialTheme.colors.onSurface)
                )
            }

            Box(
                modifier = Modifier
                    .size(buttonSize)
                    .clip(CircleShape)
                    .clickable(onClick = {addChar('#')})
                    .semantics {
                        contentDescription = dialKeyPoundContDesc
                    }
                    .constrainAs(dialKeyPound) {
                        top.linkTo(dialKeyStar.top)
                        start.linkTo(dialKey9.start)
                        end.linkTo(dialKey9.end)
                    },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_pound),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(if (isActiveCall) Color.White else MaterialTheme.colors.onSurface)
                )
            }

            // During an active call the hide button takes the callButton reference, and no
            // backspace is ever shown, whatever the number holds. Its string resource is read only
            // on this path.
            if (isActiveCall) {
                val hideDialpadContDesc = stringResource(id = R.string.hide_dialpad)
                HideDialpadButton(
                    hideDialpadContDesc,
                    onHideClick = hideDialPad,
                    modifier = Modifier.constrainAs(callButton) {
                        top.linkTo(dialKey0.top)
                        start.linkTo(dialKey0.end, margin = 24.dp)
                        end.linkTo(parent.end, margin = 22.dp)
                    }
                )
            } else {
                // The image itself has a null description. The semantics modifier below supplies
                // the call label instead, so screen readers announce the clip-and-click target as
                // a single labelled button.
                Image(
                    painter = painterResource(R.drawable.img_call_button),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(buttonSize)
                        .clickable(onClick = onCall)
                        .semantics {
                            this.contentDescription = callContDesc
                        }
                        .constrainAs(callButton) {
                            top.linkTo(dialKey0.top)
                            start.linkTo(dialKey0.end, margin = 24.dp)
                            end.linkTo(parent.end, margin = 22.dp)
                        }
                )

                // The backspace key exists only while state.phoneNumber has at least one
                // character. Once deleteChar or clearNumber empties the number, the next
                // composition drops the key and its constraints.
                if (state.phoneNumber.isNotEmpty()) {
                    Box(
                        modifier = Modifier
                            .size(buttonSize)
                            .clip(CircleShape)
                            .combinedClickable(
                                onLongClick = clearNumber,
                                onClick = deleteChar
                            )
                            .semantics {
                                contentDescription = backspaceContDesc
                            }
                            .constrainAs(backspaceButton) {
                                // The key hangs 8dp below the call button and is also linked to
                                // the parent's bottom 12dp up. Horizontally it spans from the call
                                // button's start to the pound key's end.
                                top.linkTo(callButton.bottom, margin = 8.dp)
                                start.linkTo(callButton.start)
                                end.linkTo(dialKeyPound.end)
                                bottom.linkTo(parent.bottom, margin = 12.dp)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_backspace),
                            contentDescription = null,
                            modifier = Modifier.size(36.dp),
                            tint = MaterialTheme.colors.onSurface
                        )
                    }
                }
            }
            // SideEffect runs its lambda after every successful composition. The lambda comes from
            // layoutSideEffect and is remembered, so it is rebuilt only when scope or channel
            // changes. start and end are not keys, so new state objects passed for them would not
            // rebuild it until one of the keys changes.
            SideEffect(
                remember(scope, channel) { layoutSideEffect(scope, start, end, channel) }
            )
        }
    }
}
