/*
 * Renders the contacts screen from a ContactsViewModel's observable state. ContactsScreen collects
 * that state and lays out a top bar, an optional add-contact button, an animated upload banner and
 * the body. ContactsContentWrapper chooses the body from the state: an error message, a loader, an
 * empty message, search results or the paged list. Contacts draws the paged list and asks for the
 * next page when the last row appears. State flows down as ContactFragmentViewState, and user
 * actions go back up through view model method references.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import androidx.annotation.VisibleForTesting
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.pluralResource
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.common.FloatingActionIconButton
import com.lanvaria.ionicapp410897.ui.common.FullWidthButton
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.common.PodiumComposeMessageOneScreen
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@VisibleForTesting
@Composable
fun ContactsScreen(viewModel: ContactsViewModel) {
    // Collects with lifecycle awareness, so collection pauses while the lifecycle is below
    // STARTED; every read of state.value below recomposes on each new emission.
    val state = viewModel.observableModel.collectAsStateWithLifecycle()
    // screenWidthDp is a plain Int already in dp, so it can be compared and subtracted directly
    // against the 800 width cap used below.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // One spring spec is shared by the expand and the shrink, so the banner opens and closes at
    // the same speed.
    val animationSpec: FiniteAnimationSpec<IntSize> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize.VisibilityThreshold)

    Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { PodiumTopBar(title = stringResource(R.string.my_contacts), automationId = CONTACT_SCREEN_TITLE) },
            floatingActionButton = {
                if (state.value.showFab) {
                    // On wide screens the end padding lines the button up with the right edge of
                    // the centered 800.dp column. For example, a 1000dp screen gives (1000 - 800)
                    // / 2 = 100dp. The subtraction is Int division, so a 1001dp screen also gives
                    // 100dp.
                    if (screenWidth.dp > 800.dp) {
                        Box(
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(end = ((screenWidth - 800) / 2).dp)
                                        .wrapContentSize(Alignment.CenterEnd)
                        ) {
                            FloatingActionIconButton(R.drawable.ic_add_contact, R.string.add_new_contact, viewModel::onClickNewContactFab)
                        }
                    } else {
                        FloatingActionIconButton(R.drawable.ic_add_contact, R.string.add_new_contact, viewModel::onClickNewContactFab)
                    }
                }
            },
            content = {
                // Here we center our content because we have a constraint of 800.dp width
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // padding(it) keeps content clear of the top bar. width(800.dp) still obeys
                    // incoming constraints, so on narrower screens the column takes the available
                    // width.
                    Column(modifier = Modifier.padding(it).width(800.dp)) {
                        // One bar covers both the uploading and the uploaded phases;
                        // ContactsUploadBar picks colors, text and spinner from the flags.
                        AnimatedVisibility(
                            visible = state.value.showUploadingBar || state.value.showUploadedBar,
                            enter = expandVertically(animationSpec = animationSpec) + fadeIn(),
                            exit = shrinkVertically(animationSpec = animationSpec)
                        ) {
                            ContactsUploadBar(state.value)
                        }
                        // The paged list is passed as a lambda, so the wrapper can decide whether
                        // it is composed at all or replaced by search results.
                        ContactsContentWrapper(viewModel, state.value) {
                            Contacts(modifier = Modifier.testTag(ContactsTestTag.CONTACT_FLOW_LAZY_COLUMN_TEST_TAG),
                                     getNextPage = viewModel::getNextPage,
                                     state = state.value,
                                     onViewAllContactsClicked = viewModel::onViewAllContactsClicked,
                                     onAddContactsFromPhoneClicked = viewModel::onAddContactsFromPhoneClicked,
                                     onContactClick = viewModel::onContactClick,
                                     showAddContactsButton = state.value.shouldShowAddContactsFromPhoneButton,
                                     showViewAllContactsButton = state.value.shouldDisplayAllContactsButton,
                                     headerText = state.value.listTitle)
                        }
                    }
                }
            }
    )
}

/**
 * Checks run in a fixed order: error, then loading, then empty, then search results, then the
 * paged list. An error therefore wins even while isLoading is true, and an empty list wins over
 * search text.
 */
@VisibleForTesting
@Composable
fun ContactsContentWrapper(viewModel: ContactsViewModel, state: ContactFragmentViewState, contactsList: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The search text lives here and is shared with the search bar. It only decides which list
        // to show; the results themselves come from state.searchResultContacts.
        val searchText = remember { mutableStateOf("") }

        Spacer(Modifier.height(8.dp))
        ContactsSearchBar(viewModel::onSearchClicked, searchText, true)

        if (state.hasError) {
            PodiumComposeMessageOneScreen()
        } else if (state.isLoading || state.searchResultsLoading) {
            LoadingScreen()
        } else if (state.contacts.isEmpty() || (state.searchResultContacts.isEmpty() && state.inSearchQuery)) {
            // outside of a search, offer to add contacts from the phone
            if (!state.inSearchQuery) {
                AddContactsFromDeviceButton(viewModel::onAddContactsFromPhoneClicked)
            }
            // The same no-results message is shown when there are no contacts at all and when a
            // search finds nothing.
            PodiumComposeMessageOneScreen(stringResource(R.string.no_results), stringResource(R.string.no_contact_with_that_name))
        } else {
            // search result
            if (searchText.value.isNotEmpty()) {
                // Search results are drawn without paging or header buttons; each click goes
                // straight to the view model.
                val contactsList = state.searchResultContacts
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    items(contactsList) { contact ->
                        GeneralContactRow(entity = contact) {
                            viewModel.onContactClick(contact)
                        }
                    }
                }
            } else {
                // Composes the paged Contacts list that ContactsScreen supplied.
                contactsList()
            }
        }
    }
}

/**
 * showUploadingBar takes precedence over showUploadedBar for color, text and spinner. Both phases
 * use uploadingCount as the plural quantity. For example, a count of 3 selects the "adding" plural
 * while uploading and the "added" plural afterwards.
 */
@Composable
private fun ContactsUploadBar(state: ContactFragmentViewState) {
    val backgroundColor = if (state.showUploadingBar) ExtendedPodiumTheme.colors.onFabBackground else ExtendedPodiumTheme.colors.green
    val textColor = if (state.showUploadingBar) MaterialTheme.colors.onSurface else Color.White
    val loadingText =
        if (state.showUploadingBar) pluralResource(id = R.plurals.adding_contacts_plural, quantity = state.uploadingCount) else pluralResource(id = R.plurals.contacts_added, quantity = state.uploadingCount)
    // The content description stays the same in both phases, so tests can find the bar whether
    // uploading or done.
    val automationLabel = stringResource(R.string.adding_contacts_to_podium)

    Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .padding(vertical = 8.dp)
                    .semantics { contentDescription = automationLabel },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
    ) {
        // The spinner appears only during upload; the finished bar shows only text, white on
        // green.
        if (state.showUploadingBar) {
            CircularProgressIndicator(modifier = Modifier.size(12.dp),
                                      strokeWidth = 1.dp)
        }
        Text(text = loadingText,
             modifier = Modifier.padding(start = 8.dp),
             color = textColor,
             style = MaterialTheme.typography.body2)
    }
}

@Composable
private fun AllContactsButton(onClick: () -> Unit) {
    val addContactsButtonText = stringResource(R.string.view_all_contacts)
    FullWidthButton(addContactsButtonText,
                    painterResource(R.drawable.ic_user),
                    MaterialTheme.colors.onSurface,
                    addContactsButtonText,
                    onClick)
}

/**
 * Built the same way as AllContactsButton, with a different string, icon and color. It is also
 * reused by the empty-state branch of ContactsContentWrapper.
 */
@Composable
private fun AddContactsFromDeviceButton(onClick: () -> Unit) {
    val addContactsButtonText = stringResource(R.string.add_contacts_from_your_phone)
    FullWidthButton(addContactsButtonText,
                    painterResource(R.drawable.ic_plus_circle),
                    MaterialTheme.colors.primary,
                    addContactsButtonText,
                    onClick)
}

/**
 * The list is one header item, then one row per contact, then a trailing loader while more pages
 * remain. Paging is driven from inside the rows, not by scroll listeners.
 */
@Composable
fun Contacts(modifier: Modifier = Modifier,
             state: ContactFragmentViewState,
             getNextPage: () -> Unit,
             onViewAllContactsClicked: () -> Unit,
             onAddContactsFromPhoneClicked: () -> Unit,
             onContactClick: (GeneralContactEntity) -> Unit,
             showAddContactsButton: Boolean = false,
             showViewAllContactsButton: Boolean = false,
             headerText: String? = null,
) {
    LazyColumn(modifier = modifier) {
        // Buttons and title share one item so they scroll away with the list; with all three
        // switched off, the item is empty.
        item {
            if (showViewAllContactsButton) {
                AllContactsButton(onViewAllContactsClicked)
            }
            if (showAddContactsButton) {
                AddContactsFromDeviceButton(onAddContactsFromPhoneClicked)
            }
            headerText?.let {
                Text(text = it, style = MaterialTheme.typography.subtitle2)
            }
        }
        val contactsList = state.contacts

        itemsIndexed(contactsList) { index, contact ->
            // request the next page once the last row is shown
            if (index == contactsList.lastIndex && !state.endOfPagination) {
                // Keyed on list size, the effect fires once per list length. With 20 contacts,
                // index 19 triggers getNextPage; after the page arrives the size is 40 and index
                // 39 triggers next. If a page adds nothing, the size stays the same, so the effect
                // does not repeat while that row stays composed.
                LaunchedEffect(contactsList.size) {
                    getNextPage()
                }
            }
            GeneralContactRow(entity = contact) {
                onContactClick(contact)
            }
        }
        // The trailing loader shows whenever endOfPagination is false, including while the first
        // pages are still arriving.
        if (!state.endOfPagination) {
            item {
                PodiumLoadingItem()
            }
        }
    }
}
