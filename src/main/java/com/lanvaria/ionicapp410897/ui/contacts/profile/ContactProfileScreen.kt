package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.ErrorScreen
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.contacts.dialogs.BlockContactDialog
import com.lanvaria.ionicapp410897.ui.contacts.dialogs.UnsubscribeDialog
import com.lanvaria.ionicapp410897.ui.contacts.profile.ContactProfileViewModel.ContactProfileBottomSheet

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContactProfileScreen(
    viewModel: ContactProfileViewModel,
    onNavigateBack: () -> Unit,
    onNavigateToSegmentConstructor: (String) -> Unit = {},
    onNavigateToWhatsAppTemplateSelector: (String) -> Unit = {}
) {
    // Held as State and read through .value, so each reader recomposes when the view model emits.
    val modelState = viewModel.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Starts hidden. It is only opened from the country row and closed from the sheet's own
    // callbacks.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scrollState = rememberScrollState()

    // Tracks which sheet is open apart from sheetState. The modal sheet always holds the country
    // selector. AddTag is drawn by the `when` at the end of this function instead.
    var currentBottomSheet by remember { mutableStateOf<ContactProfileBottomSheet>(ContactProfileBottomSheet.None) }

    // These are resolved here because stringResource is composable and cannot be called inside the
    // effect coroutine. The effect reads them through the closure.
    val unsubscribeSuccess = stringResource(R.string.contact_unsubscribed_success)
    val blockSuccess = stringResource(R.string.contact_blocked_success)
    val duplicateSuccess = stringResource(R.string.contact_duplicated_success)
    val tagAdded = stringResource(R.string.tag_added_success)
    val tagRemoved = stringResource(R.string.tag_removed_success)
    val noPhoneError = stringResource(R.string.contact_no_phone_for_whatsapp)

    var showUnsubscribeDialog by remember { mutableStateOf(false) }
    var showBlockDialog by remember { mutableStateOf(false) }

    // Runs once while this screen stays composed, so effects are collected for its whole lifetime.
    // The `launch` calls below use this effect's scope, so a newer effect does not cancel a
    // snackbar already queued. showSnackbar suspends until dismissed, and concurrent calls wait
    // their turn on the host.
    LaunchedEffect(Unit) {
        viewModel.effect.collectLatest { effect ->
            when (effect) {
                is ContactProfileEffect.NavigateBack -> onNavigateBack()
                is ContactProfileEffect.NavigateToEdit -> { }
                is ContactProfileEffect.NavigateToSendMessage -> { }
                is ContactProfileEffect.NavigateToConversation -> { }
                is ContactProfileEffect.NavigateToSegmentConstructor -> {
                    onNavigateToSegmentConstructor(effect.contactId)
                }
                is ContactProfileEffect.NavigateToWhatsAppTemplates -> {
                    onNavigateToWhatsAppTemplateSelector(effect.contactId)
                }
                is ContactProfileEffect.ShowWhatsAppNoPhoneError -> {
                    // Launched so the collector moves on at once instead of waiting for the
                    // snackbar to be dismissed.
                    launch { snackbarHostState.showSnackbar(noPhoneError) }
                }
                is ContactProfileEffect.ShowUnsubscribeConfirmation -> {
                    // Confirmation effects only open a dialog. The actual unsubscribe or block is
                    // sent from the dialog's onConfirm.
                    showUnsubscribeDialog = true
                }
                is ContactProfileEffect.UnsubscribeSuccess -> {
                    launch { snackbarHostState.showSnackbar(unsubscribeSuccess) }
                }
                is ContactProfileEffect.ShowBlockConfirmation -> {
                    showBlockDialog = true
                }
                is ContactProfileEffect.BlockSuccess -> {
                    launch { snackbarHostState.showSnackbar(blockSuccess) }
                }
                is ContactProfileEffect.DuplicateContactSuccess -> {
                    launch { snackbarHostState.showSnackbar(duplicateSuccess) }
                }
                is ContactProfileEffect.TagAddedSuccess -> {
                    launch { snackbarHostState.showSnackbar(tagAdded) }
                }
                is ContactProfileEffect.TagRemovedSuccess -> {
                    launch { snackbarHostState.showSnackbar(tagRemoved) }
                }
                is ContactProfileEffect.ShowError -> {
                    launch { snackbarHostState.showSnackbar(effect.message) }
                }
            }
        }
    }

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            CountrySelectorBottomSheet(
                countries = modelState.value.availableCountries,
                selectedCountry = modelState.value.selectedCountry,
                onCountrySelected = { country ->
                    viewModel.onCountrySelected(country)
                    scope.launch { sheetState.hide() }
                },
                onDismiss = {
                    scope.launch { sheetState.hide() }
                }
            )
        }
    ) {
        // Each branch applies paddingValues so its content stays clear of the top bar.
        Scaffold(
            snackbarHost = { SnackbarHost(snackbarHostState) },
            topBar = {
                ContactProfileTopAppBar(
                    onNavigateBack = viewModel::onBackClicked,
                    onDuplicateClick = viewModel::onDuplicateContactClicked,
                    onConvertToPropertyClick = viewModel::onConvertToPropertyClicked,
                    state = modelState.value
                )
            }
        ) { paddingValues ->
            when {
                // Loading is checked before error, so if both flags are true the loading screen
                // wins.
                modelState.value.isLoading -> {
                    LoadingScreen(modifier = Modifier.padding(paddingValues))
                }
                modelState.value.isError -> {
                    ErrorScreen(
                        message = stringResource(R.string.error_loading_contact),
                        modifier = Modifier.padding(paddingValues)
                    )
                }
                else -> {
                    Column(
                        modifier = Modifier
                            .padding(paddingValues)
                            .verticalScroll(scrollState)
                    ) {
                        ContactProfileContent(
                            state = modelState.value,
                            onEditClick = viewModel::onEditContactClicked,
                            onSendMessageClick = viewModel::onSendMessageClicked,
                            onCallClick = viewModel::onCallClicked,
                            onAddTagClick = {
                                scope.launch { sheetState.hide() }
                                currentBottomSheet = ContactProfileBottomSheet.AddTag
                            },
                            onCountryClick = {
                                scope.launch {
                                    // This only records the selection before the modal opens. The
                                    // bottom `when` draws nothing for CountrySelection, because
                                    // the modal already shows the country selector.
                                    currentBottomSheet = ContactProfileBottomSheet.CountrySelection
                                    sheetState.show()
                                }
                            },
                            onSourceClick = viewModel::onSourceClicked,
                            onTagClick = viewModel::onTagClicked,
                            onPropertyClick = viewModel::onPropertyClicked,
                            onFolderClick = {
                                viewModel.onFolderClicked()
                                scope.launch { sheetState.hide() }
                            },
                            onWhatsAppTemplateClick = viewModel::onWhatsAppTemplateClicked,
                            onRetryEnrichmentClick = { viewModel.loadContact() }
                        )
                    }

                    // The dialogs are only composed in the loaded branch. If state falls back to
                    // loading or error, an open dialog disappears, but its flag stays true and it
                    // returns once content is back.
                    UnsubscribeDialog(
                        show = showUnsubscribeDialog,
                        onDismiss = { showUnsubscribeDialog = false },
                        onConfirm = {
                            viewModel.onUnsubscribeConfirmClicked()
                            showUnsubscribeDialog = false
                        }
                    )

                    BlockContactDialog(
                        show = showBlockDialog,
                        onDismiss = { showBlockDialog = false },
                        onConfirm = {
                            viewModel.onBlockContactConfirmClicked()
                            showBlockDialog = false
                        }
                    )
                }
            }
        }
    }

    // This sits outside ModalBottomSheetLayout, so the tag sheet shows whenever AddTag is set,
    // whatever the loading state. Both its callbacks reset the value to None, which removes it.
    when (currentBottomSheet) {
        is ContactProfileBottomSheet.AddTag -> {
            TagSelectionBottomSheet(
                availableTags = modelState.value.availableTags,
                onTagSelected = { tagId: String ->
                    viewModel.onAddTagToContact(tagId)
                    scope.launch { sheetState.hide() }
                    currentBottomSheet = ContactProfileBottomSheet.None
                },
                onDismiss = {
                    scope.launch { sheetState.hide() }
                    currentBottomSheet = ContactProfileBottomSheet.None
                }
            )
        }

        is ContactProfileBottomSheet.CountrySelection -> {
            // Handled at top level
        }

        is ContactProfileBottomSheet.None -> {
            // No bottom sheet to show
        }
    }
}
