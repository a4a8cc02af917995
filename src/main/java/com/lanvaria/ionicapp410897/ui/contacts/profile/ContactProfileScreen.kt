/*
 * Builds the contact profile screen as a modal bottom sheet layout wrapped around a scaffold. The
 * scaffold's top bar, header and details render the model collected from ContactProfileViewModel,
 * and their taps are sent back to that view model. Which sheet appears is decided inside the
 * screen from local flags plus the model. Each opener sets currentBottomSheet before calling
 * show(), so the right content is already in place as the sheet animates in. The model also drives
 * one-off effects: a snackbar with an optional undo after a contact status change, and a confetti
 * burst.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.contentDescription
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.window.core.layout.WindowWidthSizeClass

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.Initials
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.common.NoPhoneSeatBottomSheet
import com.lanvaria.ionicapp410897.ui.contacts.dialogs.BlockContactDialog
import com.lanvaria.ionicapp410897.ui.contacts.dialogs.UnsubscribeDialog
import com.lanvaria.ionicapp410897.ui.contacts.profile.ContactProfileViewModel.ContactProfileBottomSheet.BASIC_BOTTOM_SHEET
import com.lanvaria.ionicapp410897.ui.contacts.profile.ContactProfileViewModel.ContactProfileBottomSheet.DEFAULT
import com.lanvaria.ionicapp410897.ui.contacts.profile.ContactProfileViewModel.ContactProfileBottomSheet.EMAIL_BOTTOM_SHEET
import com.lanvaria.ionicapp410897.ui.contacts.profile.ContactProfileViewModel.ContactProfileBottomSheet.PHONE_BOTTOM_SHEET
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter

/**
 * Holds the screen-local UI state and routes sheet, dialog and snackbar events. Sheet and dialog
 * visibility stay in this composable, while actions that leave the screen go to the view model.
 */
@Composable
fun ContactProfileScreen(viewModel: ContactProfileViewModel) {
    // Back presses go to the view model instead of the default handler, so they take the same path
    // as the app bar's back or close button.
    BackHandler {
        viewModel.onBackPressed()
    }

    // These flags live only in this composition: remember keeps them across recompositions but not
    // across configuration changes, since they are not saved state. The two chooser flags take
    // priority over every other sheet content in the when below.
    val showChannelChooserForConversation = remember { mutableStateOf(false) }
    val showChannelChooserForPayment = remember { mutableStateOf(false) }
    val showUnsubscribeDialog = remember { mutableStateOf(false) }
    val showBlockDialog = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    val scaffoldState = rememberScaffoldState()

    // Collected with lifecycle awareness, so the flow is only collected while the lifecycle is at
    // least STARTED. Every model.value read below recomposes when the model changes.
    val model = viewModel.observableModel.collectAsStateWithLifecycle()

    val scrollState = rememberScrollState()

    // Selects the content of the final else branch of the sheet. DEFAULT makes the sheet hide
    // itself.
    val currentBottomSheet = remember { mutableStateOf(DEFAULT) }

    // With half-expanded skipped, show() goes straight from hidden to fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // On expanded-width windows the snackbar host adds navigation bar padding, lifting snackbars
    // above that bar.
    val isExpandedSizeScreen =
        currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass ==
            WindowWidthSizeClass.EXPANDED

    // Only the top corners are rounded, since the sheet rises from the bottom edge.
    val sheetShape: Shape = RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp,
        bottomEnd = 0.dp,
        bottomStart = 0.dp,
    )

    /** Reset the channel choosers whenever the sheet visibility changes */
    LaunchedEffect(sheetState.isVisible) {
        // Without this reset, a chooser flag left true would keep winning the when below, so the
        // next opening of the options sheet would show the channel list instead. The effect also
        // runs on first composition, when both flags are already false.
        showChannelChooserForConversation.value = false
        showChannelChooserForPayment.value = false
    }

    val konfettiColors = listOf(
        0xFCE18A.toInt(),
        0xFF726D.toInt(),
        0xF4306D.toInt(),
        0xB48DEF.toInt()
    )
    // Konfetti emitter that releases at most 100 particles within a 100 ms window.
    val emitter = Emitter(100, TimeUnit.MILLISECONDS).max(100)
    // A single burst centered horizontally and 30% down the view. It spreads across the full 360
    // degrees at speeds from 0 up to 30, with a damping of 0.9 slowing the particles.
    val party = listOf(
        Party(
            spread = 360,
            speed = 0f,
            maxSpeed = 30f,
            damping = 0.9f,
            colors = konfettiColors,
            position = Position.Relative(0.5, 0.3),
            emitter = emitter
        )
    )

    // Sheet content is the first true case: the conversation chooser, then the payment chooser,
    // then the no-phone-seat error, then the sheet named by currentBottomSheet. Example: with
    // hasMultipleChannels true, tapping Message in the options sheet sets the conversation flag.
    // The content swaps to the channel list while the sheet stays open. Picking a channel hides
    // the sheet and calls onConversationClicked with that channel, and the visibility change then
    // clears the flag.
    ModalBottomSheetLayout(
        sheetContent = {
            when {
                showChannelChooserForConversation.value == true -> {
                    // The hide is launched and the view model is called at once, without waiting
                    // for the hide animation to finish.
                    ContactChannelsBottomSheet(
                        phoneNumbers = model.value.contact.phoneNumbers,
                        emails = model.value.contact.emails,
                        onChannelClicked = { channel, channelType ->
                            coroutineScope.launch { sheetState.hide() }
                            viewModel.onConversationClicked(channel, channelType)
                        }
                    )
                }

                showChannelChooserForPayment.value == true -> {
                    ContactChannelsBottomSheet(
                        phoneNumbers = model.value.contact.phoneNumbers,
                        emails = model.value.contact.emails,
                        onChannelClicked = { channel, channelType ->
                            coroutineScope.launch { sheetState.hide() }
                            viewModel.onPaymentClicked(channel, channelType)
                        }
                    )
                }

                // Shown whenever the model flags the missing phone seat and no chooser is open,
                // regardless of currentBottomSheet.
                model.value.showNoPhoneSeatError -> {
                    NoPhoneSeatBottomSheet(
                        onClickCallFromPersonal = { viewModel.onClickCallFromPersonal() },
                        sheetState = sheetState
                    )
                }

                else -> {
                    when (currentBottomSheet.value) {
                        BASIC_BOTTOM_SHEET -> {
                            // onMessage and onPayment read hasMultipleChannels at tap time. With
                            // several channels they open a chooser in this same sheet; otherwise
                            // they make the no-argument view model call directly. The unsubscribe
                            // and block callbacks are remembered lambdas that only raise the local
                            // dialog flags, and the dialogs call the view model on confirm.
                            ContactProfileOptionBottomSheet(
                                sheetState = sheetState,
                                showPhoneButton = model.value.showPhoneButton,
                                hasMultipleChannels = model.value.hasMultipleChannels,
                                onCall = {
                                    viewModel.onCallClicked()
                                },
                                onMessage = {
                                    if (model.value.hasMultipleChannels) {
                                        showChannelChooserForConversation.value = true
                                    } else {
                                        viewModel.onConversationClicked()
                                    }
                                },
                                onPayment = {
                                    if (model.value.hasMultipleChannels) {
                                        showChannelChooserForPayment.value = true
                                    } else {
                                        viewModel.onPaymentClicked()
                                    }
                                },
                                onAddNote = {
                                    viewModel.onClickAddNote()
                                },
                                onEditContact = {
                                    viewModel.navigateToUpdateContact()
                                },
                                onUnsubscribe = remember {
                                    { showUnsubscribeDialog.value = true }
                                },
                                onBlockContact = remember {
                                    { showBlockDialog.value = true }
                                }
                            )
                        }

                        // Unlike the options sheet, message and payment here call the view model
                        // directly even when hasMultipleChannels is true, so no chooser is
                        // offered.
                        PHONE_BOTTOM_SHEET -> {
                            ContactProfilePhoneEmailOptionsBottomSheet(
                                sheetState = sheetState,
                                showPhoneButton = model.value.showPhoneButton,
                                hasMultipleChannels = model.value.hasMultipleChannels,
                                onCall = {
                                    viewModel.onCallClicked()
                                },
                                onMessage = {
                                    viewModel.onConversationClicked()
                                },
                                onPayment = {
                                    viewModel.onPaymentClicked()
                                }
                            )
                        }

                        // onCall below is empty because the button that would trigger it is not
                        // shown.
                        EMAIL_BOTTOM_SHEET -> {
                            // The phone button is hidden here. The remaining actions match the
                            // phone sheet.
                            ContactProfilePhoneEmailOptionsBottomSheet(
                                sheetState = sheetState,
                                showPhoneButton = false,
                                hasMultipleChannels = model.value.hasMultipleChannels,
                                onCall = {},
                                onMessage = {
                                    viewModel.onConversationClicked()
                                },
                                onPayment = {
                                    viewModel.onPaymentClicked()
                                }
                            )
                        }

                        DEFAULT -> {
                            // Nothing to show, so the sheet gets hidden
                            Box(modifier = Modifier.size(2.dp))
                            // The 2 dp box keeps the sheet content from being empty. The effect,
                            // keyed on a constant, runs each time this branch enters composition,
                            // so switching back to DEFAULT hides the sheet again.
                            LaunchedEffect(true) {
                                coroutineScope.launch { sheetState.hide() }
                            }
                        }
                    }
                }
            }
        },
        sheetState = sheetState,
        sheetBackgroundColor = ExtendedPodiumTheme.colors.surface,
        sheetShape = sheetShape,
        scrimColor = ExtendedPodiumTheme.colors.scrim,
    ) {
        // While this stays true, the snackbar effect below remains in composition. Once it turns
        // false, the effect leaves composition and any pending showSnackbar is cancelled.
        if (model.value.showUpdateContactStatusSuccess) {
            // Undo is offered only when there is a previous status whose uid differs from the
            // current one. Example: previous and current uids differ, so the action is the undo
            // string. If the previous status is null or has the same uid, there is no action
            // button.
            val action = if (model.value.previousContactStatus != null &&
                model.value.currentContactStatus?.uid !=
                model.value.previousContactStatus?.uid
            ) {
                stringResource(R.string.undo)
            } else {
                null
            }
            // The second format argument is the current status emoji and name wrapped in quotes;
            // it follows the contact name.
            val resultText = stringResource(
                R.string.you_x_to_x,
                model.value.contact.name.toString(),
                "\"${model.value.currentContactStatus?.emojiUtf16} " +
                    "${model.value.currentContactStatus?.name ?: null}\""
            )

            /** If the status update was successful, display a Snackbar. */
            LaunchedEffect(scaffoldState.snackbarHostState) {
                // showSnackbar suspends until the snackbar is dismissed or its action is tapped.
                // The key is the scaffold's host state, which does not change, so the effect runs
                // once per entry into this branch.
                val result = scaffoldState.snackbarHostState.showSnackbar(resultText, action)
                // Undo is requested only when the action was tapped. onSnackFinished follows in
                // both cases, after the snackbar is gone.
                if (result == SnackbarResult.ActionPerformed) {
                    viewModel.onUndoContactStatusClicked()
                }
                viewModel.onSnackFinished()
            }
        }

        // This Scaffold owns scaffoldState, whose host state the snackbar effect above uses. Its
        // options button sets BASIC_BOTTOM_SHEET before launching show().
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                ContactProfileAppBar(
                    contact = model.value.contact,
                    scroll = scrollState,
                    showAsModal = model.value.showAsModal,
                    onBackPressed = { viewModel.onBackPressed() },
                    onOptionsClicked = {
                        currentBottomSheet.value = BASIC_BOTTOM_SHEET
                        coroutineScope.launch { sheetState.show() }
                    }
                )
            },
            snackbarHost = { snackbarHostState ->
                SnackbarHost(
                    hostState = snackbarHostState,
                    modifier = if (isExpandedSizeScreen) Modifier.navigationBarsPadding() else Modifier
                )
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(scrollState)
            ) {
                // The body scrolls with scrollState, the same state the app bar reads to fade in
                // its compact header.
                ContactProfileHeader(model.value.contact)
                // Phone and email taps open their sheets through onShowBottomSheet, which sets
                // currentBottomSheet before showing the sheet.
                ContactProfileDetails(
                    model = model.value,
                    viewModel = viewModel,
                    onShowBottomSheet = { bottomSheet ->
                        currentBottomSheet.value = bottomSheet
                        coroutineScope.launch { sheetState.show() }
                    }
                )
            }

            // Each dialog is composed only while its flag holds. Confirm and dismiss both clear
            // the flag first, and only confirm calls the view model.
            if (showUnsubscribeDialog.value) {
                UnsubscribeDialog(
                    show = true,
                    onConfirm = {
                        showUnsubscribeDialog.value = false
                        viewModel.onUnsubscribeConfirmClicked()
                    },
                    onDismiss = { showUnsubscribeDialog.value = false }
                )
            }

            if (showBlockDialog.value) {
                BlockContactDialog(
                    show = true,
                    onConfirm = {
                        showBlockDialog.value = false
                        viewModel.onBlockContactConfirmClicked()
                    },
                    onDismiss = { showBlockDialog.value = false }
                )
            }
        }
    }

    // Composed after the sheet layout and outside it. onConfettiShown is called in the same
    // composition that places the view, and the view stays only while the model keeps showConfetti
    // true.
    if (model.value.showConfetti) {
        KonfettiView(
            parties = party
        )
        viewModel.onConfettiShown()
    }
}

/**
 * Top bar with back or close on the left, a compact header that fades in after scrolling, and an
 * options button on the right. showAsModal switches the leading icon to Close and tints the
 * options icon onSurface instead of primary.
 */
@Composable
fun ContactProfileAppBar(
    contact: GeneralContactEntity,
    scroll: ScrollState,
    showAsModal: Boolean,
    onBackPressed: () -> Unit,
    onOptionsClicked: () -> Unit
) {
    TopAppBar(
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.dp,
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The strings are read here because stringResource is composable and cannot be
                // called inside the semantics lambdas. The descriptions go on the buttons, and the
                // icons pass null so they add no second description.
                val navigateDescription = stringResource(R.string.navigate)
                // weight(1f) gives this group the space left over by the options button, keeping
                // that button at the far end.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    IconButton(
                        onClick = onBackPressed,
                        modifier = Modifier
                            .semantics {
                                contentDescription =
                                    navigateDescription
                            }
                            .align(Alignment.CenterVertically)
                    ) {
                        Icon(
                            imageVector = if (showAsModal) Icons.Filled.Close else Icons.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                    // ScrollState.value is in pixels, so the compact header appears once the body
                    // has scrolled past 240 px and fades out when scrolled back.
                    AnimatedVisibility(
                        visible = scroll.value > 240,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        ContactProfileHeader(contact)
                    }
                }
                val optionsDescription = stringResource(R.string.options_contact_profile)
                IconButton(
                    onClick = onOptionsClicked,
                    modifier = Modifier
                        .semantics {
                            contentDescription = optionsDescription
                        }
                        .align(Alignment.CenterVertically)
                ) {
                    Icon(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = null,
                        tint = if (showAsModal) MaterialTheme.colors.onSurface else MaterialTheme.colors.primary
                    )
                }
            }
        }
    )
}

/**
 * Shows avatar initials beside one or two lines of text for a contact.
 */
@Composable
fun ContactProfileHeader(uiModel: GeneralContactEntity) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .height(40.dp)
                .width(36.dp)
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart
        ) {
            // Initials get the name plus the first phone number, else the first email. They get an
            // empty string when both lists are null or empty.
            Initials(
                Modifier.align(Alignment.CenterStart),
                uiModel.name,
                phoneOrEmail = uiModel.phoneNumbers?.firstOrNull()
                    ?: uiModel.emails?.firstOrNull()
                    ?: ""
            )
        }
        Spacer(modifier = Modifier.width(4.dp))
        Column(
            modifier = Modifier.align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Example: a contact with a non-blank name shows the name, then channelId formatted by
            // PhoneNumberFormatter, falling back to the raw channelId when format returns null.
            // With a null or blank name, the channelId takes the first line and the second line is
            // dropped.
            val firstLine: String
            val secondLine: String?
            if (!uiModel.name.isNullOrBlank()) {
                firstLine = uiModel.name
                secondLine = PhoneNumberFormatter.format(uiModel.channelId) ?: uiModel.channelId
            } else {
                firstLine = PhoneNumberFormatter.format(uiModel.channelId) ?: uiModel.channelId
                secondLine = null
            }
            Text(
                firstLine,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colors.onSurface,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle1
            )
            // Added only when secondLine is non-null, so contacts without a name render a single
            // line.
            secondLine?.let {
                Text(
                    it,
                    overflow = TextOverflow.Ellipsis,
                    color = ExtendedPodiumTheme.colors.podiumBodyGray,
                    maxLines = 1,
                    softWrap = false,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}

/**
 * A titled block whose label text, when tapped, calls onNavigateToUpdateContact, closed by a
 * divider.
 */
@Composable
fun AddContactInformation(
    onNavigateToUpdateContact: () -> Unit,
    labelTitle: String,
    label: String
) {
    Column(
        modifier = Modifier.padding(bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Locale.ROOT keeps the uppercase title identical on every device locale, free of
        // locale-specific case rules.
        Text(
            labelTitle.uppercase(Locale.ROOT),
            modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.overline
        )

        Text(
            label,
            modifier = Modifier
                .padding(bottom = 8.dp)
                .clickable(onClick = { onNavigateToUpdateContact() }),
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.body1
        )

        Divider()
    }
}

/**
 * Binds view model methods to ContactProfileContent's callbacks by reference. Phone and email taps
 * are the exception: they open the matching sheet through onShowBottomSheet instead of acting
 * directly.
 */
@Composable
fun ContactProfileDetails(
    model: ContactProfileScreenModel,
    viewModel: ContactProfileViewModel,
    onShowBottomSheet: (ContactProfileViewModel.ContactProfileBottomSheet) -> Unit
) {
    ContactProfileContent(
        model = model,
        onLongPress = viewModel::onLongClick,
        onCopyClick = viewModel::onCopyToClipboard,
        onConversationClicked = viewModel::onConversationClicked,
        onCallClicked = viewModel::onCallClicked,
        onPaymentClicked = viewModel::onPaymentClicked,
        onAddNoteClicked = viewModel::onClickAddNote,
        onNavigate = viewModel::navigateToUpdateContact,
        onClickContactStatus = viewModel::onClickContactStatus,
        onPhoneNumberClicked = { onShowBottomSheet(PHONE_BOTTOM_SHEET) },
        onEmailClicked = { onShowBottomSheet(EMAIL_BOTTOM_SHEET) },
        onAddressClicked = viewModel::onAddressClicked
    )
}
