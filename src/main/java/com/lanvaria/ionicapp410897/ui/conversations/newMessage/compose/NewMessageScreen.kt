/*
 * Builds the Compose screen for starting a new message: a top bar, a recipient search field and
 * the lists below it. The top bar and body are each held to 800dp and centered. NewMessageContent
 * owns the search text state and hands it to ToContactSearchField. Each edit updates that state
 * and calls the view model's search. The text then decides whether recent conversations or contact
 * results show, and model.isLoading decides whether the create-contact row or a spinner appears.
 */
package com.lanvaria.ionicapp410897.ui.conversations.newMessage.compose

import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.conversations.newMessage.NewMessageFragmentModel
import com.lanvaria.ionicapp410897.ui.conversations.newMessage.NewMessageViewModel
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

@Composable
fun NewMessageScreen(
    viewModel: NewMessageViewModel,
    model: NewMessageFragmentModel,
    onBackPressed: () -> Unit,
) {
    Scaffold(
        topBar = {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // Asks for 800dp, but the parent's constraints narrow it to the available width,
                // so on small screens the bar simply fills the width.
                Column(modifier = Modifier.width(800.dp)) {
                    PodiumAppBar(
                        title = stringResource(R.string.new_message),
                        onBackPressed = onBackPressed,
                        elevation = 0.dp,
                    )
                    Divider()
                }
            }
        },
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Box(modifier = Modifier.width(800.dp), contentAlignment = Alignment.TopStart) {
                // Applying the Scaffold's paddingValues here keeps the content from sitting under
                // the top bar.
                NewMessageContent(viewModel, model, Modifier.padding(paddingValues))
            }
        }
    }
}

@Composable
fun NewMessageContent(
    viewModel: NewMessageViewModel,
    model: NewMessageFragmentModel,
    modifier: Modifier,
) {
    // The text lives here rather than in the view model because both the field and the visibility
    // checks below must read the same value. It is kept with remember and not rememberSaveable, so
    // it survives recomposition but not a configuration change.
    val searchTextFieldValue = remember { mutableStateOf("") }

    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            ToContactSearchField(viewModel::searchContacts, searchTextFieldValue)
            Divider()
            // The create-contact row is hidden whenever the model is loading, whatever the search
            // text is.
            if (!model.isLoading) {
                // Reads the text at click time, so the view model gets whatever is typed then,
                // including an empty string.
                CreateNewContactButton { viewModel.onClickNewContact(searchTextFieldValue.value) }
            }
            // Recent conversations show only while the text is blank and the list has entries. For
            // example, text of "  " still counts as blank, so they stay visible.
            if (searchTextFieldValue.value.isBlank() && model.recentConversations.isNotEmpty()) {
                Divider()
                RecentlyViewedConversationsList(
                    model.recentConversations,
                    stringResource(R.string.recently_viewed_contacts),
                    viewModel::onConversationClick,
                )
            }
            // Any non-blank text shows the results list, even when model.contacts is empty; in
            // that case only the spacer appears.
            if (searchTextFieldValue.value.isNotBlank()) {
                Spacer(modifier = Modifier.size(8.dp))
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    // Each contact becomes its own item with no key, so items are matched by
                    // position between recompositions.
                    model.contacts.forEach { contact ->
                        item {
                            ContactListItem(contact, viewModel)
                        }
                    }
                }
            }
        }
        // Drawn after the Column in the outer Box, so it overlays the lists, centered. It appears
        // only while loading with non-blank text, so loading with blank text shows neither the
        // spinner nor the create-contact row.
        if (model.isLoading && searchTextFieldValue.value.isNotBlank()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

@Composable
fun ToContactSearchField(
    onSearch: (String) -> Unit,
    textState: MutableState<String>,
) {
    // Created directly in composition rather than remembered; the LaunchedEffect below uses the
    // instance from the first composition.
    val focusRequester = FocusRequester()
    // stringResource is composable and cannot be called inside the semantics block, so the
    // description is read here first.
    val searchDescription = stringResource(R.string.new_message_search_bar_description)

    Row(
        modifier = Modifier
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.size(26.dp))
        Text(stringResource(id = R.string.to), style = MaterialTheme.typography.subtitle2)
        // onValueChange writes the state before calling onSearch, so every keystroke both redraws
        // the field and starts a search with the same text.
        BasicTextField(
            value = textState.value,
            onValueChange = {
                textState.value = it
                onSearch(it)
            },
            modifier = Modifier
                .padding(end = 26.dp, top = 8.dp, bottom = 8.dp)
                .fillMaxWidth()
                .align(Alignment.CenterVertically)
                .semantics {
                    contentDescription = searchDescription
                }
                .focusRequester(focusRequester),
            textStyle = MaterialTheme.typography.body2.copy(
                fontSize = 16.sp,
                color = MaterialTheme.colors.onBackground,
            ),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Search,
            ),
            singleLine = true,
            cursorBrush = SolidColor(MaterialTheme.colors.onBackground),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                ) {
                    Spacer(modifier = Modifier.width(14.dp))
                    Box(modifier = Modifier.align(Alignment.CenterVertically).fillMaxWidth().weight(1f), contentAlignment = Alignment.TopStart) {
                        // The placeholder shows only for empty text, so a single space hides it
                        // even though the content checks above treat that text as blank.
                        if (textState.value.isEmpty()) {
                            Text(
                                text = stringResource(R.string.search_by),
                                style = MaterialTheme.typography.body2.copy(fontSize = 16.sp, color = PodiumColors.greyLight),
                            )
                        }
                        // Called after the placeholder in the same Box, so the typed text draws on
                        // top of it.
                        innerTextField()
                    }
                }
            },
        )
        Spacer(modifier = Modifier.size(26.dp))
    }
    // Keyed on Unit, so it runs once when the field enters composition and requests focus only
    // then, not on later recompositions.
    LaunchedEffect(key1 = Unit, block = {
        focusRequester.requestFocus()
    })
}

@Composable
fun CreateNewContactButton(onNewContactClick: () -> Unit) {
    val contentDescription = stringResource(R.string.create_new_contact_description)
    // The click handler sits on the outer Column, so the 8dp spacers above and below the row are
    // tappable too.
    Column(modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onNewContactClick)) {
        Spacer(modifier = Modifier.size(8.dp))
        Row(
            modifier = Modifier
                .semantics {
                    // this.contentDescription names the semantics property; the plain name would
                    // resolve to the local string.
                    this.contentDescription = contentDescription
                }
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.size(20.dp))
            Icon(
                painter = painterResource(R.drawable.ic_create_contact),
                null,
                Modifier
                    .align(Alignment.CenterVertically)
                    .padding(vertical = 4.dp),
            )
            Spacer(modifier = Modifier.size(12.dp))
            Column() {
                Text(
                    text = stringResource(R.string.create_new_contact),
                    style = MaterialTheme.typography.subtitle2,
                )
                Text(
                    text = stringResource(R.string.enter_details_for_contact),
                    color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                    style = MaterialTheme.typography.caption,
                )
            }
        }
        Spacer(modifier = Modifier.size(8.dp))
    }
}
