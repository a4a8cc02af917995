/*
 * Builds the new-contact form screen: a bottom sheet scaffold whose collapsed sheet is fully
 * hidden wraps a scaffold holding the top bar and the form, while the sheet's content switches
 * between a location picker and a tag picker. The screen state comes from
 * viewModel.observableModel, collected with lifecycle awareness. User input goes back to the view
 * model as UIEvent values through onEvent, or through the tag callbacks the sheet is given. To
 * open a sheet, the code clears focus, stores the sheet kind in targetValue and then launches
 * expand, so the sheet already has content when it animates in. Closing only collapses the sheet
 * and leaves targetValue unchanged.
 */
@file:KoverIgnore

package com.lanvaria.ionicapp410897.ui.contacts

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.Tag
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.EmptyLandingBody
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.contacts.contactTextField.EmailAddressTextField
import com.lanvaria.ionicapp410897.ui.contacts.contactTextField.NameTextField
import com.lanvaria.ionicapp410897.ui.contacts.contactTextField.PhoneNumberTextField
import com.lanvaria.ionicapp410897.ui.contacts.formValidation.UIEvent
import com.lanvaria.ionicapp410897.ui.contacts.updateContact.TagsSearchBar
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// These lambdas capture nothing, so the Compose compiler hoists them into
// ComposableSingletons$NewContactScreenContentKt (lambda_1 .. lambda_4).

internal val ComposableSingletonsNewContactScreenContent1: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Text(text = stringResource(R.string.back))
}

internal val ComposableSingletonsNewContactScreenContent2: @Composable () -> Unit = {
    androidx.compose.material3.Text("Send Invite")
}

internal val ComposableSingletonsNewContactScreenContent3: @Composable () -> Unit = {
    androidx.compose.material3.Text(
        text = "Please enter a valid phone number",
        color = Color.Red,
        style = androidx.compose.material3.MaterialTheme.typography.bodySmall
    )
}

internal val ComposableSingletonsNewContactScreenContent4: @Composable () -> Unit = {
    androidx.compose.material3.Text(
        text = "Invitation Sent!",
        style = androidx.compose.material3.MaterialTheme.typography.titleMedium
    )
}

@Composable
fun NewContactScreen(
    viewModel: NewContactViewModel,
    onBackPressed: () -> Unit
) {
    // Holds which sheet body to render, where null renders nothing. It is remembered here so that
    // NewContactContent can write it and sheetContent can read it. Nothing shown resets it on
    // collapse, so the last chosen sheet stays composed while the sheet is hidden.
    val targetValue = remember { mutableStateOf<NewContactBottomSheet?>(null) }
    // The sheet starts Collapsed, and because sheetPeekHeight is 0.dp below, a collapsed sheet
    // takes no visible space until expand is called.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = BottomSheetState(
            BottomSheetValue.Collapsed,
            LocalDensity.current
        )
    )
    // Click handlers cannot suspend, so they use this composition-bound scope to launch the
    // suspending expand and collapse calls.
    val scope = rememberCoroutineScope()
    // The State object itself is passed to the top bar and the form so they read .value where they
    // render. The sheets receive the current snapshot, state.value, taken when the sheet content
    // recomposes.
    val state = viewModel.observableModel.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    // Because it is remembered at this level rather than inside NewContactContent, the scroll
    // position lives as long as NewContactScreen, not just while the form column is shown.
    val scrollState = rememberScrollState()

    BottomSheetScaffold(
        scaffoldState = bottomSheetScaffoldState,
        sheetPeekHeight = 0.dp,
        content = {
            Scaffold(
                topBar = {
                    NewContactTopBar(
                        viewModel = viewModel,
                        onBackPressed = onBackPressed,
                        state = state,
                        focusManager = focusManager
                    )
                },
                content = { paddingValues ->
                    NewContactContent(
                        viewModel = viewModel,
                        paddingValues = paddingValues,
                        scrollState = scrollState,
                        state = state,
                        scope = scope,
                        bottomSheetScaffoldState = bottomSheetScaffoldState,
                        focusManager = focusManager,
                        targetValue = targetValue
                    )
                }
            )
        },
        sheetContent = {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The outer box fills the width and centres this one. Size modifiers respect
                // incoming constraints, so on a 400dp-wide screen this box is 400dp, and on a
                // 1000dp screen it is 800dp wide and centred.
                Box(
                    modifier = Modifier
                        .width(800.dp)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The sheet kind is nullable, so the else branch covers null and draws an
                    // empty sheet. The location sheet receives the whole view model, while the
                    // tags sheet receives only lambdas that forward to it.
                    when (targetValue.value) {
                        NewContactBottomSheet.LOCATION -> LocationBottomSheet(
                            viewModel = viewModel,
                            state = state.value,
                            bottomSheetScaffoldState = bottomSheetScaffoldState,
                            scope = scope,
                        )
                        NewContactBottomSheet.TAGS -> TagsBottomSheet(
                            state = state.value,
                            bottomSheetScaffoldState = bottomSheetScaffoldState,
                            scope = scope,
                            onSearchTags = { viewModel.searchTags(it) },
                            onTagClicked = { tagId, tagLabel ->
                                viewModel.tagClicked(tagId, tagLabel)
                            },
                            onCloseKeyboard = { viewModel.onHideKeyboard() },
                            onClearSearch = { viewModel.onClearSearch() }
                        )
                        else -> {
                        }
                    }
                }
            }
        }
    )
}

/**
 * Shows a top bar whose title carries a close button, above a lazy list with one row per entry in
 * state.locations, built by locationItems.
 */
@Composable
fun LocationBottomSheet(
    viewModel: NewContactViewModel,
    state: NewContactViewState,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    scope: CoroutineScope,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { LocationTopBarTitle(scope, bottomSheetScaffoldState) },
                backgroundColor = MaterialTheme.colors.background,
                elevation = 1.dp
            )
        },
        content = { paddingValues ->
            Spacer(modifier = Modifier.height(16.dp))
            LazyColumn(
                modifier = Modifier.padding(paddingValues)
            ) {
                locationItems(state, viewModel, scope, bottomSheetScaffoldState)
            }
        }
    )
}

/**
 * Draws one selectable location row with its name in bold and its address cut to one line. Tapping
 * anywhere on the row and tapping the radio button do the same thing: they send LocationSelected
 * with this location's name and uid, then collapse the sheet.
 */
@Composable
fun DisplayLocations(
    viewModel: NewContactViewModel,
    location: LocationModel,
    scope: CoroutineScope,
    sheetScaffoldState: BottomSheetScaffoldState,
) {
    Row(
        modifier = Modifier
            .clickable {
                viewModel.onEvent(UIEvent.LocationSelected(location.name, location.uid))
                // The event is sent synchronously before the collapse is launched, so the
                // selection reaches the view model whether or not the collapse animation finishes.
                scope.launch { sheetScaffoldState.hideSheetAfterLocationSelect() }
            }
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left aligned label column
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .weight(0.9f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier,
                    text = location.name,
                    color = MaterialTheme.colors.onBackground,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body2
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    modifier = Modifier,
                    text = location.address,
                    color = ExtendedPodiumTheme.colors.greyLight,
                    style = MaterialTheme.typography.body2,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        Spacer(modifier = Modifier.width(16.dp))

        // Radio button
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .height(24.dp)
                .width(24.dp)
                .weight(0.1f),
            contentAlignment = Alignment.TopStart
        ) {

            // Check if this location has been selected
            val stateForRadioButton = viewModel
                .observableModel
                .collectAsStateWithLifecycle()

            // The row collects observableModel itself rather than taking state as a parameter, so
            // each row creates its own collector. The radio button is selected only when this
            // location's uid equals selectedLocationUid.
            val checkedStatus = location.uid == stateForRadioButton.value.selectedLocationUid
            RadioButton(
                selected = checkedStatus,
                onClick = {
                    viewModel.onEvent(UIEvent.LocationSelected(location.name, location.uid))
                    scope.launch { sheetScaffoldState.hideSheetAfterLocationSelect() }
                },
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colors.primary,
                    unselectedColor = ExtendedPodiumTheme.colors.greyLighter
                )
            )
        }
    }
}

/**
 * Shows a search bar and then one of three bodies: an empty-state message, the search results or
 * the full tag list. The search text is kept locally instead of in the view model state.
 */
@Composable
fun TagsBottomSheet(
    state: NewContactViewState,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    scope: CoroutineScope,
    onSearchTags: (String) -> Unit,
    onTagClicked: (String, String) -> Unit,
    onCloseKeyboard: () -> Unit,
    onClearSearch: () -> Unit
) {
    // This state is local to the tags sheet. TagsTopBarTitle resets it to an empty string on
    // close, and it is also lost whenever this composable leaves composition, for example when
    // targetValue switches to LOCATION.
    val searchQueryState = remember { mutableStateOf("") }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    TagsTopBarTitle(
                        scope,
                        onCloseKeyboard,
                        onClearSearch,
                        searchQueryState,
                        bottomSheetScaffoldState
                    )
                },
                backgroundColor = MaterialTheme.colors.background,
                elevation = 1.dp
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The search bar writes the same state that the branch below reads, so typing both
                // calls onSearchTags and can switch the list between search results and all tags.
                TagsSearchBar(
                    searchQueryState = searchQueryState,
                    search = onSearchTags,
                    onClearSearch = onClearSearch,
                )

                Spacer(Modifier.height(8.dp))

                // Branch order matters here. When hasTags is false, the empty message wins even if
                // a query is typed. Otherwise a non-blank query shows state.searchedTags, and a
                // blank one shows every tag; for example, a query of three spaces is blank and
                // shows the full list.
                when {
                    !state.hasTags -> {
                        EmptyLandingBody(
                            icon = painterResource(R.drawable.ic_tag),
                            title = stringResource(R.string.no_available_tags),
                            body = stringResource(
                                R.string.no_organizational_tags
                            )
                        )
                    }
                    searchQueryState.value.isNotBlank() -> {
                        LazyColumn {
                            tagsSearchResults(
                                state = state,
                                onTagClicked = onTagClicked
                            )
                        }
                    }
                    else -> {
                        LazyColumn {
                            allTagsList(state = state, onTagClicked = onTagClicked)
                        }
                    }
                }
            }
        }
    )
}

/**
 * Draws a tag row with its label, shown as empty text when the label is null, and a checkbox. The
 * checkbox is checked when selectedTagsUid contains this tag's uid.
 */
@Composable
fun DisplayTags(
    state: NewContactViewState,
    tag: Tag,
    onTagClicked: (String, String) -> Unit
) {
    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = tag.label.orEmpty(),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.subtitle1
        )
        Spacer(Modifier.width(16.dp))

        // Check box
        val checkedStatus = state.selectedTagsUid.contains(tag.uid)
        Checkbox(
            checked = checkedStatus,
            onCheckedChange = remember(onTagClicked, tag) {
                {
                    onTagClicked(tag.uid.orEmpty(), tag.label.orEmpty())
                }
            },
            colors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.colors.primary,
                uncheckedColor = ExtendedPodiumTheme.colors.greyLighter
            )
        )
    }
}

@Composable
fun NewContactTopBar(
    viewModel: NewContactViewModel,
    onBackPressed: () -> Unit,
    state: State<NewContactViewState>,
    focusManager: FocusManager
) {
    // Save is enabled only while canSave is true and isLoading is false. Its click clears focus
    // first, so no text field stays focused, and then sends Submit.
    PodiumAppBar(
        title = stringResource(R.string.new_contact),
        onBackPressed = onBackPressed,
        navigationIconResource = R.drawable.ic_close,
        actions = {
            TextButton(
                enabled = state.value.canSave && !state.value.isLoading,
                onClick = {
                    focusManager.clearFocus()
                    viewModel.onEvent(UIEvent.Submit)
                }
            ) {
                Text(text = stringResource(R.string.save))
            }
        }
    )
}

@Composable
fun NewContactContent(
    viewModel: NewContactViewModel,
    paddingValues: PaddingValues,
    scrollState: ScrollState,
    state: State<NewContactViewState>,
    scope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    focusManager: FocusManager,
    targetValue: MutableState<NewContactBottomSheet?>
) {
    // While loading, only the loading screen is drawn and the function returns early, so neither
    // the form nor the sheet rows exist. The Save button is disabled in this same state.
    if (state.value.isLoading) {
        LoadingScreen(modifier = Modifier.padding(paddingValues))
        return
    }
    // The order matters here: clearing focus first, then setting targetValue before launching
    // expand, means the sheet is recomposed with the chosen body as it opens.
    val openSheet: (NewContactBottomSheet) -> Unit = { sheet ->
        focusManager.clearFocus()
        targetValue.value = sheet
        scope.launch { bottomSheetScaffoldState.bottomSheetState.expand() }
    }
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .verticalScroll(scrollState)
            .padding(16.dp)
    ) {
        // Each field reports edits as a UIEvent, and the value it shows is read back from state. A
        // field therefore displays only what the view model has stored.
        NameTextField(
            { viewModel.onEvent(UIEvent.NameChanged(it)) },
            stringResource(R.string.name_text_field),
            state.value.name
        )
        PhoneNumberTextField(
            { viewModel.onEvent(UIEvent.PhoneNumberChanged(it)) },
            state.value.hasPhoneNumberError,
            stringResource(R.string.phone_number_text_field),
            state.value.phoneNumber
        )
        EmailAddressTextField(
            { viewModel.onEvent(UIEvent.EmailAddressChanged(it)) },
            state.value.hasEmailAddressError,
            stringResource(R.string.email_address_text_field),
            state.value.emailAddress
        )
        // The row shows selectedLocationName, and tapping it opens the location sheet.
        NewContactSheetRow(stringResource(R.string.select_a_location), state.value.selectedLocationName) {
            openSheet(NewContactBottomSheet.LOCATION)
        }
        // The selected labels are joined with the default ", " separator. For example, ["VIP",
        // "Lead"] becomes "VIP, Lead", while an empty list gives "", which ifEmpty replaces with
        // the no_tags string.
        NewContactSheetRow(
            stringResource(R.string.tags),
            state.value.selectedTagsLabel.joinToString().ifEmpty { stringResource(R.string.no_tags) }
        ) {
            openSheet(NewContactBottomSheet.TAGS)
        }
    }
}

@Composable
private fun NewContactSheetRow(label: String, value: String, onClick: () -> Unit) {
    // The whole column is the click target, with the label drawn as a caption over the value and a
    // divider below them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp)
    ) {
        Text(text = label, style = MaterialTheme.typography.caption)
        Text(text = value, style = MaterialTheme.typography.subtitle1)
        Divider(modifier = Modifier.padding(top = 12.dp))
    }
}

@Composable
fun LocationTopBarTitle(scope: CoroutineScope, bottomSheetScaffoldState: BottomSheetScaffoldState) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // This only collapses the sheet. targetValue is left as LOCATION, so the list stays
        // composed while hidden.
        IconButton(onClick = { scope.launch { bottomSheetScaffoldState.bottomSheetState.collapse() } }) {
            Icon(painter = painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.close))
        }
        Text(text = stringResource(R.string.select_a_location), style = MaterialTheme.typography.subtitle1)
    }
}

/**
 * Emits one DisplayLocations row per location. When state.locations is null, orEmpty yields no
 * rows rather than failing.
 */
fun LazyListScope.locationItems(
    state: NewContactViewState,
    viewModel: NewContactViewModel,
    scope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState
) {
    items(state.locations.orEmpty()) { location ->
        DisplayLocations(viewModel, location, scope, bottomSheetScaffoldState)
    }
}

/**
 * collapse is a suspending call, so callers launch this function from a coroutine scope after the
 * selection event has been sent.
 */
suspend fun BottomSheetScaffoldState.hideSheetAfterLocationSelect() {
    bottomSheetState.collapse()
}

@Composable
fun TagsTopBarTitle(
    scope: CoroutineScope,
    onCloseKeyboard: () -> Unit,
    onClearSearch: () -> Unit,
    searchQueryState: MutableState<String>,
    bottomSheetScaffoldState: BottomSheetScaffoldState
) {
    // Runs in this order: ask the view model to hide the keyboard, clear its search, reset the
    // local query so the full list shows next time, and then launch the collapse. The trailing
    // Unit makes the lambda return Unit instead of the Job from launch, so it fits IconButton's
    // onClick.
    val closeSheet = {
        onCloseKeyboard()
        onClearSearch()
        searchQueryState.value = ""
        scope.launch { bottomSheetScaffoldState.bottomSheetState.collapse() }
        Unit
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(end = 18.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = closeSheet, modifier = Modifier.size(24.dp)) {
                Icon(painter = painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.close))
            }
            Spacer(modifier = Modifier.width(22.dp))
            Text(
                text = stringResource(R.string.select_tags),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.subtitle1
            )
        }
        // The check icon uses the same closeSheet as the close icon, so it sends nothing beyond
        // what the individual tag clicks already sent.
        IconButton(onClick = closeSheet, modifier = Modifier.size(24.dp)) {
            Icon(painter = painterResource(R.drawable.ic_check), contentDescription = stringResource(R.string.save))
        }
    }
}

/**
 * Each search result row receives the whole state so it can work out its checkbox from
 * selectedTagsUid. searchedTags is passed to items without orEmpty.
 */
fun LazyListScope.tagsSearchResults(state: NewContactViewState, onTagClicked: (String, String) -> Unit) {
    items(state.searchedTags) { tag -> DisplayTags(state, tag, onTagClicked) }
}

/**
 * Unlike the search results, the full list guards against a null tags value with orEmpty, which
 * yields no rows.
 */
fun LazyListScope.allTagsList(state: NewContactViewState, onTagClicked: (String, String) -> Unit) {
    items(state.tags.orEmpty()) { tag -> DisplayTags(state, tag, onTagClicked) }
}
