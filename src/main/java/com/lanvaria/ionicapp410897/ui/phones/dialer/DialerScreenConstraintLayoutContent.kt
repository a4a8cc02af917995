/*
 * Builds the dialer screen's children inside a ConstraintLayout scope: a top bar, an anchor row
 * holding a paste menu, the typed number, either the selected contact or an add-contact link, and
 * the dial pad. Each composition first resets the scope and creates five fresh references, then
 * constrains every child to them. Double-tapping the number row opens the paste menu, and its item
 * passes clipboard text to pasteNumber. At the end, the scope's helpers hash is compared with the
 * value taken before the reset, and any change is reported through onHelpersChanged.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter

/**
 * Holds the scope, the dialer state and the callbacks for one screen. Most callbacks are only
 * forwarded to child composables or called from click handlers. onHelpersChanged is the exception:
 * it runs from a SideEffect after composition.
 */
class DialerScreenConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val dialerState: DialerViewState,
    private val onBackPressed: () -> Unit,
    private val onLocationClicked: () -> Unit,
    private val onSearchClicked: () -> Unit,
    private val addContact: () -> Unit,
    private val addChar: (String) -> Unit,
    private val deleteChar: () -> Unit,
    private val clearNumber: () -> Unit,
    private val onCall: () -> Unit,
    private val pasteNumber: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Marks the content as recomposed for the enclosing constraint layout
        contentTracker.value = Unit
        // Captured before reset so that the comparison at the end reflects only what this
        // composition built.
        val helpersHashCode = scope.helpersHashCode
        // Clears what the previous pass registered, so the refs and helpers below are rebuilt each
        // time.
        scope.reset()
        // The five refs are destructured in order, and each name is used by exactly one child and
        // by the constraint blocks of its neighbours.
        val (topbar, menuAnchorRef, phoneNumberRef, selectedContactRef, dialPadRef) = scope.createRefs()
        val selectedNumber = dialerState.selectedPodiumPhoneNumber
        // The first value falls back to an empty string when there is no selected number or the
        // formatter returns null. The nickname may stay null.
        val placeHolderText = Triple(
            PhoneNumberFormatter.format(selectedNumber?.number) ?: "",
            dialerState.selectedLocation.name,
            selectedNumber?.nickname
        )
        // The search entry is shown only when the state reports more than one phone number.
        DialerTopBar(
            titleModifier = scope.constrainAs(
                Modifier,
                topbar,
            ) { topBarConstraints() },
            placeholderText = placeHolderText,
            showSearchBar = dialerState.hasMultiplePhoneNumbers,
            onBackPressed = onBackPressed,
            onNumberClicked = onLocationClicked,
            startSearchClicked = onSearchClicked,
        )

        // Remembered, so the menu's open state survives recomposition. It starts closed, a
        // double-tap sets it to true, and dismissing or pasting sets it back to false.
        val isMenuExpanded = remember { mutableStateOf(false) }
        val clipboardManager = LocalClipboardManager.current
        val menuExpanded: Boolean = isMenuExpanded.value
        // Resolved here because the semantics block below is not composable and cannot call
        // stringResource itself.
        val pasteText = stringResource(R.string.paste)
        // Shared by the menu's own dismiss request and by the paste item, which closes the menu
        // after pasting.
        val onDismissRequest = {
            isMenuExpanded.value = false
        }

        // This row has no visible content apart from the dropdown, so it mainly fixes where the
        // menu appears relative to the top bar.
        Row(
            modifier =
            scope.constrainAs(
                Modifier,
                menuAnchorRef,
            ) {
                menuAnchorConstraints(topbar)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // Drawn only while menuExpanded is true.
                DropdownMenu(
                    expanded = menuExpanded,
                    onDismissRequest = onDismissRequest,
                    modifier = Modifier
                        .background(
                            ExtendedPodiumTheme.colors.paymentSecondaryButton,
                            RoundedCornerShape(4.dp)
                        ),
                    content = {
                        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                            Image(
                                painterResource(id = R.drawable.ic_copy),
                                contentDescription = "Copy",
                                modifier = Modifier.size(width = 12.dp, height = 12.dp)
                            )
                            // When the clipboard holds no text, pasteNumber still receives an
                            // empty string, and the menu closes in either case.
                            DropdownMenuItem(
                                modifier = Modifier
                                    .background(
                                        ExtendedPodiumTheme.colors.paymentSecondaryButton,
                                        RoundedCornerShape(4.dp)
                                    ),
                                onClick = {
                                    pasteNumber(
                                        clipboardManager.getText()?.toString() ?: ""
                                    )
                                    onDismissRequest()
                                }
                            ) {
                                Text(
                                    pasteText,
                                    style = ExtendedPodiumTheme.typography.body,
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .wrapContentHeight()
                                        .semantics {
                                            contentDescription = pasteText
                                        }
                                )
                            }
                        }
                    }
                )
            }
        }

        // Read once into a local so the null check below can smart-cast it.
        val selectedContact: PhonesContactModel? = dialerState.selectedContact
        Row(
            modifier = scope.constrainAs(
                Modifier
                    .fillMaxWidth()
                    .pointerInput(Unit) {
                        // The Unit key keeps a single gesture detector across recompositions. Only
                        // double taps are handled, and they open the paste menu.
                        detectTapGestures(
                            onDoubleTap = {
                                isMenuExpanded.value = true
                            }
                        )
                    }
                    .padding(horizontal = 32.dp, vertical = 16.dp),
                phoneNumberRef,
            ) {
                // These constraints receive the dialer state as well as the neighbouring refs, so
                // this row's placement can change with the state.
                pasteRowConstraints(
                    topbar,
                    dialerState,
                    selectedContactRef,
                    dialPadRef
                )
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // When the formatter returns null, the raw phone number is shown unchanged.
            val phoneNumber = PhoneNumberFormatter.format(dialerState.phoneNumber, true, true)
                ?: dialerState.phoneNumber
            Text(
                text = phoneNumber,
                style = MaterialTheme.typography.h4.copy(color = MaterialTheme.colors.onSurface),
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
        }

        // There are three outcomes. A selected contact wins, a non-blank number without a contact
        // shows the add-contact link, and otherwise nothing is bound to selectedContactRef.
        if (selectedContact != null) {
            SelectedVoiceContact(
                contactState = selectedContact,
                modifier = scope.constrainAs(Modifier, selectedContactRef) {
                    selectedContactConstraints(
                        dialPadRef
                    )
                }
            )
        } else if (dialerState.phoneNumber.isNotBlank()) {
            // Resolved outside the string builder so the non-composable semantics block can use it
            // as the description.
            val fixDetails = stringResource(R.string.add_contact_details)

            // The annotated text has one styled span, so the click offset is ignored and any tap
            // calls addContact.
            ClickableText(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = ExtendedPodiumTheme.colors.blueText)) {
                        append(stringResource(R.string.add_contact_details))
                    }
                },
                modifier = scope.constrainAs(
                    Modifier
                        .semantics { contentDescription = fixDetails },
                    selectedContactRef
                ) {
                    addContactConstraints(
                        dialPadRef
                    )
                },
                style = MaterialTheme.typography.body2,
                onClick = { _ ->
                    addContact()
                },
            )
        }
        // Passed fromHistoryScreen as false, and given the same edit and call callbacks this class
        // received.
        DialPad(
            dialerState = dialerState,
            modifier = scope.constrainAs(Modifier, dialPadRef) {
                dialPadConstraints()
            },
            fromHistoryScreen = false,
            addChar = addChar,
            deleteChar = deleteChar,
            clearNumber = clearNumber,
            onCall = onCall,
        )
        // Helpers changed during this composition, so the layout has to be updated
        if (scope.helpersHashCode != helpersHashCode) {
            // Deferred to after the composition commits, so the callback does not change state
            // while composition is still running.
            SideEffect {
                onHelpersChanged()
            }
        }
    }
}
