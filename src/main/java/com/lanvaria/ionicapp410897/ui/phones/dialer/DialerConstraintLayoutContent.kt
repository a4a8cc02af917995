/*
 * Draws the dialer screen inside a Compose ConstraintLayout: a top bar for the selected line, a
 * large readout of the typed number, an optional contact line, and a dial pad pinned to the
 * bottom. DialerScreenContent only creates the layout and passes its scope to
 * DialerConstraintLayoutContent, which creates the constraint references and places each child
 * against them. Every user action is passed to the caller's lambdas. The only state kept here is
 * whether the paste menu is open: a long press on the number row opens it, and it closes when
 * dismissed or when its item is chosen.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter

/**
 * The dialer's body: one constraint layout filled by [DialerConstraintLayoutContent].
 */
@Composable
fun DialerScreenContent(
    state: DialerViewState,
    onBackPressed: () -> Unit,
    onLocationClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    addContact: () -> Unit,
    addChar: (String) -> Unit,
    deleteChar: () -> Unit,
    clearNumber: () -> Unit,
    onCall: () -> Unit,
    pasteNumber: (String) -> Unit,
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // The layout's own scope is passed in as `this` so the inner composable can call
        // createRefs and constrainAs on it.
        DialerConstraintLayoutContent(
            state, this, onBackPressed, onLocationClicked, onSearchClicked, addContact, addChar, deleteChar,
            clearNumber, onCall, pasteNumber
        )
    }
}

/**
 * Content of the dialer's constraint layout; called from inside `ConstraintLayout { }`.
 */
@Composable
internal fun DialerConstraintLayoutContent(
    state: DialerViewState,
    cl: ConstraintLayoutScope,
    onBackPressed: () -> Unit,
    onLocationClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    addContact: () -> Unit,
    addChar: (String) -> Unit,
    deleteChar: () -> Unit,
    clearNumber: () -> Unit,
    onCall: () -> Unit,
    pasteNumber: (String) -> Unit,
) {
    with(cl) {
        // The top bar's number is the selected line's formatted number, or an empty string when
        // the formatter returns null.
        val number = PhoneNumberFormatter.format(state.selectedPodiumPhoneNumber?.number) ?: ""
        val location = state.selectedLocation.name
        val channel = state.selectedPodiumPhoneNumber?.nickname

        // All five references are created before any child is placed, so the number row can link
        // to contactInfo and dialPad before those composables appear further down.
        val (topBar, pasteMenu, callInfo, contactInfo, dialPad) = cl.createRefs()
        DialerTopBar(
            numberLocationNicknameTriple = Triple(number, location, channel),
            modifier = Modifier.constrainAs(topBar) {
                top.linkTo(parent.top)
            },
            hasMultiplePhoneNumbers = state.hasMultiplePhoneNumbers,
            onBackPressed = onBackPressed,
            onLocationClicked = onLocationClicked,
            onSearchClicked = onSearchClicked,
        )

        // `remember` keeps the open flag across recompositions only, so the menu starts closed
        // each time this content enters composition.
        var pasteDropDownExpanded by remember {
            mutableStateOf(false)
        }
        val clipboardManager = LocalClipboardManager.current
        // The label is resolved here in composition, and the menu item's content then uses it.
        val pasteText = stringResource(R.string.paste)
        Row(
            modifier = Modifier.constrainAs(pasteMenu) {
                top.linkTo(topBar.bottom)
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The Box anchors the dropdown, so the menu opens at the pasteMenu row just below the
            // top bar rather than over the number readout.
            Box {
                DropdownMenu(
                    expanded = pasteDropDownExpanded,
                    onDismissRequest = { pasteDropDownExpanded = false },
                    modifier = Modifier.background(
                        ExtendedPodiumTheme.colors.paymentSecondaryButton,
                        RoundedCornerShape(4.dp)
                    ),
                ) {
                    // Clipboard text is passed to pasteNumber only when the clipboard holds text.
                    // The menu closes in both cases.
                    DropdownMenuItem(
                        onClick = {
                            clipboardManager.getText()?.text?.let(pasteNumber)
                            pasteDropDownExpanded = false
                        }
                    ) {
                        Text(pasteText)
                    }
                }
            }
        }
        val selectedContact = state.selectedContact
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .pointerInput(Unit) {
                    // A long press opens the menu only when the clipboard holds non-empty text, so
                    // an empty paste option is never offered.
                    detectTapGestures(
                        onLongPress = {
                            when (clipboardManager.getText()?.text) {
                                null, "" -> {
                                    // no-op
                                }

                                else -> {
                                    pasteDropDownExpanded = true
                                }
                            }
                        }
                    )
                }
                .padding(horizontal = 32.dp, vertical = 16.dp)
                .constrainAs(callInfo) {
                    // The pointerInput comes before padding in the modifier chain, so the
                    // long-press area also covers the 32dp and 16dp padding.
                    top.linkTo(topBar.bottom)
                    // This test matches the two branches below that place contactInfo. When
                    // neither a contact is selected nor a number is typed, contactInfo is never
                    // placed, so the row links straight to the dial pad instead.
                    if (state.selectedContact != null || state.phoneNumber.isNotBlank()) {
                        bottom.linkTo(contactInfo.top)
                    } else {
                        bottom.linkTo(dialPad.top)
                    }
                },
            horizontalArrangement = Arrangement.Center,
        ) {
            // When the formatter returns null (input it can't parse), the raw typed input is shown.
            Text(
                text = PhoneNumberFormatter.format(
                    state.phoneNumber,
                    canUseInternationalFormat = true,
                    skipIfInvalid = true
                ) ?: state.phoneNumber,
                style = MaterialTheme.typography.h4.copy(
                    color = MaterialTheme.colors.onSurface
                ),
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }

        // A selected contact takes priority. The add-contact link is shown only when no contact is
        // selected and the typed number is not blank.
        if (selectedContact != null) {
            SelectedVoiceContact(
                selectedContact,
                modifier = Modifier.constrainAs(contactInfo) {
                    bottom.linkTo(dialPad.top)
                    centerHorizontallyTo(parent)
                }
            )
        } else if (state.phoneNumber.isNotBlank()) {
            val contentDescription = stringResource(id = R.string.add_contact_details)
            // The link is built as an annotated string so that only the appended text is drawn in
            // the theme's blue.
            ClickableText(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = ExtendedPodiumTheme.colors.blueText)) {
                        append(stringResource(R.string.add_contact_details))
                    }
                },
                modifier = Modifier
                    .semantics(false) {
                        // The accessibility description repeats the visible link text, and `false`
                        // keeps descendant semantics unmerged.
                        this.contentDescription = contentDescription
                    }
                    .constrainAs(contactInfo) {
                        bottom.linkTo(dialPad.top)
                        centerHorizontallyTo(parent)
                    },
                style = MaterialTheme.typography.body2,
                onClick = remember(addContact) {
                    {
                        addContact()
                    }
                }
            )
        }
        // The dial pad is fixed to the parent's bottom edge, and the contact line and number row
        // are stacked above it through their links to dialPad.
        DialPad(
            state,
            Modifier.constrainAs(dialPad) {
                bottom.linkTo(parent.bottom)
            },
            false,
            addChar,
            deleteChar,
            clearNumber,
            onCall,
        )
    }
}
