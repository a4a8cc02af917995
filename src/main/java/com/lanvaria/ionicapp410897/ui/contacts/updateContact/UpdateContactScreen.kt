/*
 * Shows the edit-contact form and its tag picker, redrawing from a view-model state flow that is
 * collected with lifecycle awareness. Name, phone and email edits go to the view model as UIEvent
 * objects. Custom attribute edits are instead written onto the attribute objects held in the
 * state. Save clears focus and then calls updateContact. The tag picker lives in a bottom sheet
 * that starts fully hidden: tapping the tag row expands it, and each checkbox sends a tag's uid
 * and label to tagClicked. The sheet's search text is kept in local remembered state, and every
 * change to it is also forwarded to searchTags.
 */
package com.lanvaria.ionicapp410897.ui.contacts.updateContact

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.flowlayout.FlowRow
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.contacts.formValidation.UIEvent
import com.lanvaria.ionicapp410897.dto.Tag
import com.lanvaria.ionicapp410897.entities.CustomAttribute
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.EmptyLandingBody
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.common.PodiumComposeMessageOneScreen
import com.lanvaria.ionicapp410897.ui.contacts.contactTextField.CustomAttributeField
import com.lanvaria.ionicapp410897.ui.contacts.contactTextField.CustomAttributeMultipleSelect
import com.lanvaria.ionicapp410897.ui.contacts.contactTextField.CustomAttributeSingleSelect
import com.lanvaria.ionicapp410897.ui.contacts.contactTextField.CustomAttributeToggle
import com.lanvaria.ionicapp410897.ui.contacts.contactTextField.EmailAddressTextField
import com.lanvaria.ionicapp410897.ui.contacts.contactTextField.NameTextField
import com.lanvaria.ionicapp410897.ui.contacts.contactTextField.PhoneNumberTextField
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Creates the bottom sheet state and scaffold state once and passes the same objects to the tag
 * row, which expands the sheet, and to the sheet, which collapses it, so both control one sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UpdateContactScreen(viewModel: UpdateContactViewModel,
                        onBackPressed: () -> Unit) {
    // A collapsed initial value together with the zero peek height below keeps the sheet
    // completely off screen until something calls expand.
    val bottomSheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed)
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = bottomSheetState)
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, and
    // reading value here makes the whole screen recompose for each new state the flow emits.
    val lifecycleAwareUpdateContactState = viewModel.observableState.collectAsStateWithLifecycle()
    val state = lifecycleAwareUpdateContactState.value

    val focusManager = LocalFocusManager.current

    // The scroll state is remembered so the form keeps its scroll position through the
    // recompositions that every keystroke causes.
    val scrollState = rememberScrollState()

    // Expand and collapse are suspend animations, so they need this composition-bound scope, and
    // any running animation is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val sheetPeekHeight = 0.dp

    // The sheet receives method references rather than the view model itself, so it depends only
    // on the callback shapes, for example (String, String) -> Unit for a tag click.
    BottomSheetScaffold(
        sheetContent = {
            UpdateTagsBottomSheet(
                state,
                viewModel::tagClicked,
                bottomSheetScaffoldState,
                coroutineScope,
                viewModel::searchTags,
                viewModel::onHideKeyboard,
                viewModel::onClearSearch
                )
        },
        scaffoldState = bottomSheetScaffoldState,
        topBar = {
            val context = stringResource(id = R.string.update_contact_button_description)
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // width(800.dp) is a preferred width that is held within the parent's constraints.
                // On a 400dp-wide phone the column is 400dp wide, while on a 1200dp tablet it is
                // 800dp wide and centred by the enclosing Box.
                Column(
                    modifier = Modifier.width(800.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Focus is cleared before updateContact so the keyboard is dismissed and no
                    // text field stays focused while the save runs. The button's content
                    // description is resolved outside the semantics block because stringResource
                    // can only be called from composable code.
                    PodiumAppBar(
                        title = stringResource(id = R.string.edit_contact),
                        navigationIconResource = R.drawable.ic_close,
                        onBackPressed = onBackPressed,
                        elevation = 0.dp,
                        actions = {
                            TextButton(
                                onClick = {
                                    focusManager.clearFocus()
                                    viewModel.updateContact()
                                },
                                modifier = Modifier.semantics { contentDescription = context }
                            ) {
                                Text(text = stringResource(R.string.save))
                            }
                        }
                    )
                    Divider()
                }
            }
        },
        sheetPeekHeight = sheetPeekHeight
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The scaffold's padding values are applied before the width cap, so the content
            // starts below the top bar and then gets the same 800dp limit as the bar.
            Column(
                modifier = Modifier.padding(paddingValues).width(800.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The avatar colours are keyed on originalIdentifier, not on the edited fields, so
                // they stay the same while the user types. The first colour is the card background
                // and the second tints the initials image.
                val contactColors = Utils.getAvatarColors(state.originalIdentifier)
                // Error is checked before loading, so if both flags are true the error screen
                // wins.
                when {
                    state.isError -> {
                        PodiumComposeMessageOneScreen()
                    }

                    state.isLoading -> {
                        LoadingScreen()
                    }

                    else -> {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(scrollState)
                                .padding(20.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Spacer(modifier = Modifier.height(10.dp))
                            // This branch reads state.contact.name, not the edited state.name.
                            // Typing a name therefore switches between the initials card and the
                            // generic avatar only if the view model also updates contact.
                            if (!state.contact.name.isNullOrBlank()) {
                                Card(
                                    modifier = Modifier.size(85.dp), shape = RoundedCornerShape(24.dp)
                                    , backgroundColor = contactColors.first, elevation = 4.dp
                                ) {
                                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                        Image(
                                            painter = painterResource(Utils.getContactInitialsAvatarResId(state.contact)),
                                            contentDescription = null,
                                            colorFilter = ColorFilter.tint(contactColors.second),
                                            modifier = Modifier.fillMaxSize()
                                        )
                                    }
                                }
                            } else {
                                Image(
                                    painter = painterResource(
                                        Utils.getAvatarResId(
                                            state.contact.phoneNumbers?.firstOrNull()
                                                ?: state.contact.emails?.firstOrNull()
                                                ?: ""
                                        )
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier.size(85.dp)
                                )
                            }

                            Divider(
                                modifier = Modifier.padding(vertical = 16.dp),
                                color = ExtendedPodiumTheme.colors.divider
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // The fields are controlled: each one displays a state value and
                            // reports input only as a UIEvent. Typed text therefore appears only
                            // once the view model emits a new state containing it.
                            NameTextField({ viewModel.onEvent(UIEvent.NameChanged(it)) },
                                description = stringResource(R.string.name_text_field),
                                contactName = state.name)
                            // A null phone number or email is shown as empty text, and the error
                            // flags come straight from the state rather than being computed here.
                            PhoneNumberTextField(
                                { viewModel.onEvent(UIEvent.PhoneNumberChanged(it)) }, showError =
                                state.hasPhoneNumberError,
                                description = stringResource(R.string.phone_number_text_field),
                                contactPhoneNumber = state.phoneNumber ?: ""
                            )
                            EmailAddressTextField(
                                { viewModel.onEvent(UIEvent.EmailAddressChanged(it)) },
                                showError = state.hasEmailAddressError,
                                description = stringResource(R.string.email_address_text_field),
                                contactEmailAddress = state.emailAddress ?: ""
                            )
                            // The whole tags row is left out when the list of available tags is
                            // null or empty. The case where tags exist but none is selected is
                            // handled inside DisplayingContactTags.
                            if(!state.tags.isNullOrEmpty()){
                                DisplayingContactTags(state = state, coroutineScope = coroutineScope, bottomSheetScaffoldState = bottomSheetScaffoldState,
                                    focusManager)
                            }
                            // Attribute edits are written straight onto each attribute's
                            // value fields rather than through a view-model method. Attribute
                            // types not listed render nothing.
                            state.customAttributes?.let { customAttributes ->
                                customAttributes.forEach {
                                    // Each branch passes the attribute itself as the field's data
                                    // and assigns the callback's value back onto that same object,
                                    // so the state object holds the edit until the contact is
                                    // saved.
                                    when(it) {
                                        is CustomAttribute.TextBased -> {
                                            // Text-based attributes store the edited text in
                                            // value.
                                            CustomAttributeField(
                                                { value -> it.value = value },
                                                attribute = it)
                                        }
                                        is CustomAttribute.MultiSelect -> {
                                            // The alias is the same object as it, so the value
                                            // written by the callback lands on the attribute this
                                            // field displays.
                                            val uncommittedCustomAttribute = it
                                            CustomAttributeMultipleSelect(
                                                attribute = uncommittedCustomAttribute,
                                                onValueSelected = { value -> it.selectedValues = value }
                                            )
                                        }
                                        is CustomAttribute.Bool -> {
                                            val uncommittedCustomAttribute = it
                                            // Boolean attributes store the toggle result in value.
                                            CustomAttributeToggle(
                                                attribute = uncommittedCustomAttribute,
                                                onValueChanged = { value -> it.value = value }
                                            )
                                        }
                                        is CustomAttribute.SingleSelect -> {
                                            val uncommittedCustomAttribute = it
                                            // Single-select attributes store the one chosen option
                                            // in selectedValue. Multi-select attributes, above,
                                            // store a collection in selectedValues.
                                            CustomAttributeSingleSelect(
                                                attribute = uncommittedCustomAttribute,
                                                onValueSelected = { value -> it.selectedValue = value }
                                            )
                                        }
                                        else -> {}
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the selected tags as a single clickable row. Tapping anywhere on it clears focus and opens
 * the tag sheet. The scope and scaffold state must be the ones the sheet was built with, or the
 * expand call would act on a different sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DisplayingContactTags(
    state: UpdateContactViewState,
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    localFocus: FocusManager
) {

    // The description is resolved here because the semantics lambda is not composable and cannot
    // call stringResource.
    val updateTagsButton = stringResource(R.string.edit_contact_tags_button)

    Row(
        modifier = Modifier.fillMaxWidth().semantics { contentDescription = updateTagsButton }.clickable {
            // expand is a suspend animation, so it runs in the launched coroutine. Focus is
            // cleared first so the keyboard does not stay over the opening sheet.
            coroutineScope.launch {
                localFocus.clearFocus()
                bottomSheetScaffoldState.bottomSheetState.expand()
            }
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 0.85 and 0.15 weights split the row's width between the tag labels and the arrow.
        // For example, a 400dp row gives about 340dp to the labels and 60dp to the arrow.
        Column(
            modifier = Modifier
                .weight(0.85f)
                .align(Alignment.Bottom)
                .padding(bottom = 12.dp, start = 16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(R.string.tags),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.caption,
                fontSize = 12.sp
            )
            // The empty check reads selectedTagsUid while the chips are drawn from
            // selectedTagsLabel. The two lists must stay the same length, or the row shows chips
            // under a "no tags" state, or no chips while it claims tags are selected.
            if (state.selectedTagsUid.isEmpty()) {
                Text(text = stringResource(id = R.string.no_tags),
                    style = MaterialTheme.typography.subtitle1)
            } else {
                    // FlowRow wraps the chips onto more lines when they no longer fit the row's
                    // width.
                    FlowRow {
                        state.selectedTagsLabel.forEach {
                            UpdateTags(tag = it)
                        }
                    }
            }
        }
        // The back icon is turned half a turn so it points the opposite way and serves as a
        // disclosure arrow. The 5dp padding applied inside the 28dp size leaves 18dp for the image
        // itself.
        Image(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .rotate(180f)
                .padding(5.dp)
                .align(Alignment.CenterVertically)
                .weight(0.15f)
        )
    }
}

/**
 * Draws one tag chip. The outer padding comes before clip and background, so the gap between chips
 * stays outside the rounded, coloured area.
 */
@Composable
fun UpdateTags(tag: String) {
    Box(
        modifier = Modifier.padding(end = 4.dp, bottom = 4.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(color = ExtendedPodiumTheme.colors.numberIconBackground),
        contentAlignment = Alignment.TopStart
    ) {
            // The inner padding keeps the 12sp label 8dp from the chip's sides and 4dp from its
            // top and bottom.
            Text(
                text = tag, modifier = Modifier
                    .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp), color = MaterialTheme.colors.onSurface,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = .25.sp,
                lineHeight = 15.sp
            )
    }
}

/**
 * The search text lives in a MutableState remembered here and passed down, so both the search bar
 * and the close icon can reset it. The view model only receives copies of the text through
 * onSearchTags and onClearSearch.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UpdateTagsBottomSheet(
    state: UpdateContactViewState,
    onTagClicked: (String, String) -> Unit,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    scope: CoroutineScope,
    onSearchTags: (String) -> Unit,
    onCloseKeyboard: () -> Unit,
    onClearSearch: () -> Unit
) {
    // Because the query is remembered for as long as the sheet is composed, the close handler
    // resets it explicitly rather than relying on the sheet being torn down.
    val searchQueryState = remember { mutableStateOf("") }
    Scaffold(topBar = {

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.width(800.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                TopAppBar(
                    title = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                painter = painterResource(R.drawable.ic_close),
                                contentDescription = stringResource(R.string.close),
                                modifier = Modifier.clickable {
                                    // Closing runs in a fixed order: hide the keyboard, clear the
                                    // view model's search, empty the local query, then animate the
                                    // collapse in the coroutine scope. This way the sheet reopens
                                    // with an empty field and the full tag list.
                                    onCloseKeyboard()
                                    onClearSearch()
                                    searchQueryState.value = ""
                                    scope.launch {
                                        bottomSheetScaffoldState.bottomSheetState.collapse()
                                    }
                                }
                            )
                            Spacer(modifier = Modifier.width(16.dp))
                            Text(text = stringResource(R.string.tags))
                        }
                    },
                    backgroundColor = MaterialTheme.colors.background,
                    elevation = 0.dp)
                Divider()
            }
        }
    }
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.padding(paddingValues).width(800.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                    // The search bar is shown even when there are no tags at all; only the body
                    // below it changes.
                    TagsSearchBar(searchQueryState, onSearchTags, onClearSearch)
                Spacer(modifier = Modifier.height(8.dp))
                // The branches are checked in order: no tags gives the empty landing, a non-blank
                // query shows searchedTags, and anything else shows every tag. A query of only
                // spaces counts as blank, so "   " shows the full list even though searchTags
                // received "   ".
                when {
                    !state.hasTags -> {
                        EmptyLandingBody(
                            icon = painterResource(R.drawable.ic_tag),
                            title = stringResource(R.string.no_available_tags),
                            body = stringResource(R.string.no_organizational_tags)
                        )
                    }
                    !searchQueryState.value.isBlank() -> {
                        // Search in progress: only the tags matching the query
                        LazyColumn {
                            // LazyColumn keys must be unique within the list, so each tag is
                            // expected to carry a distinct uid. A null uid is keyed as the empty
                            // string.
                            items(items = state.searchedTags,
                                key = { tag -> tag.uid ?: "" }) { tag ->
                                DisplayTagsToUpdate(
                                    state,
                                    tag = tag,
                                    onTagClicked = onTagClicked
                                )
                            }
                        }
                    }
                    else -> {
                        LazyColumn {
                            // A null tag list is shown as an empty list, not as the empty landing,
                            // which is decided only by hasTags.
                            items(items = state.tags.orEmpty(),
                                key = { tag -> tag.uid ?: "" }) { tag ->
                                DisplayTagsToUpdate(
                                    state,
                                    tag = tag,
                                    onTagClicked = onTagClicked
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one selectable tag row. The checkbox state is derived from whether selectedTagsUid
 * contains the tag's uid, so it changes only when the view model emits a new state.
 */
@Composable
fun DisplayTagsToUpdate(
    state: UpdateContactViewState,
    tag: Tag,
    onTagClicked: (String, String) -> Unit,
) {
    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label takes all the width left after the spacer and checkbox and is cut to one
        // ellipsized line, so a long label cannot push the checkbox off the row.
        Text(
            text = tag.label ?: "",
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.subtitle1
        )
        Spacer(modifier = Modifier.width(16.dp))
        // The new checked value from the checkbox is ignored. Each tap sends the tag's uid and
        // label, with null replaced by the empty string, and tagClicked decides whether that
        // selects or deselects the tag.
        Checkbox(
            checked = state.selectedTagsUid.contains(tag.uid),
            onCheckedChange = {
                onTagClicked(tag.uid ?: "", tag.label ?: "")
            },
            colors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.colors.primary,
                uncheckedColor = ExtendedPodiumTheme.colors.greyLighter
            )
        )
    }
}

/**
 * A controlled BasicTextField whose text comes from the shared query state. Its decoration box
 * draws the search icon, the placeholder and the clear icon around the inner field.
 */
@Composable
fun TagsSearchBar(
    searchQueryState: MutableState<String>,
    search: (String) -> Unit,
    onClearSearch: () -> Unit
) {

    val tagSearchDescription = stringResource(R.string.tags_search_description)

    // On each change the view model's search runs first and the local query is updated after it,
    // so searchTags receives every intermediate string, for example "W", "Wo", "Wor".
    BasicTextField(
        value = searchQueryState.value,
        onValueChange = { data ->
            search(data)
            searchQueryState.value = data
        },
        modifier = Modifier
            .padding(top = 10.dp, start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .height(40.dp)
            .semantics { contentDescription = tagSearchDescription }
            .clip(shape = RoundedCornerShape(8.dp))
            .background(ExtendedPodiumTheme.colors.searchBarBackground),
        textStyle = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onBackground),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words
        ),
        cursorBrush = SolidColor(MaterialTheme.colors.onBackground)
    ) {
        // SpaceBetween keeps the icon and text group on the left and the clear icon on the right
        // edge, 12dp from the field's end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    end = 12.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(modifier = Modifier.width(12.dp))
                // The positional arguments are painter, a null description that marks the icon as
                // decorative, the modifier, and the tint.
                Icon(painter = painterResource(R.drawable.ic_search),
                    null,
                    modifier = Modifier.size(20.dp),
                    ExtendedPodiumTheme.colors.podiumBodyGray)
                Spacer(modifier = Modifier.width(8.dp))
                Box(modifier = Modifier.align(Alignment.CenterVertically)
                    , contentAlignment = Alignment.TopStart) {
                    // The placeholder is drawn in the same Box as the inner field, so it sits
                    // under the cursor and disappears as soon as the query is non-empty.
                    if (searchQueryState.value.isEmpty()) {
                        Text(
                            text = stringResource(R.string.search),
                            modifier = Modifier.align(Alignment.CenterStart),
                            color = ExtendedPodiumTheme.colors.greyLight,
                            style = MaterialTheme.typography.body1
                        )
                    }
                    // This is the inner text field passed to the decoration box. It must be called
                    // here so the typed text and cursor are drawn and the field can take input.
                    it()
                }
            }
            // The description is resolved before the icon because the semantics lambda below
            // cannot call stringResource.
            val clearSearchDescription = stringResource(R.string.clear_search)
            // The clear icon appears only while there is text. Unlike the sheet's close icon, it
            // clears the view model's search and the local query but leaves the keyboard and the
            // sheet open.
            if (searchQueryState.value.isNotEmpty()) {
                Icon(painter = painterResource(R.drawable.ic_close),
                    null,
                    modifier = Modifier
                        .size(20.dp)
                        .clickable {
                            onClearSearch.invoke()
                            searchQueryState.value = ""
                        }
                        .semantics {
                            contentDescription = clearSearchDescription
                        },
                    ExtendedPodiumTheme.colors.podiumBodyGray)
            }
        }

    }

}
