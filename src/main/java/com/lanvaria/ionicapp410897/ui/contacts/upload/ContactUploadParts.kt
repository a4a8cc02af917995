/*
 * Stateless Compose pieces for picking device contacts and then a location. ContactUploadTopBar
 * and ContactUploadBody render a ContactUploadViewState, and CheckableListItem draws one contact
 * row with its tick. LocationItem draws one row of a paged location list and asks for the next
 * page when the last row appears. Every input comes in as a parameter, and every user action
 * leaves through a callback, so the view models own all the state.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.entities.DeviceContact
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.common.LocationRow
import com.lanvaria.ionicapp410897.ui.contacts.ContactsSearchBar
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter

@Composable
fun ContactUploadTopBar(
    state: ContactUploadViewState,
    onBackClicked: () -> Unit,
    onSelectAllClicked: () -> Unit,
    onClearSelectedClicked: () -> Unit
) {
    PodiumAppBar(
        title = stringResource(R.string.add_contacts_from_your_phone),
        onBackPressed = onBackClicked,
        actions = {
            if (state.selectedCount > 0) {
                TextButton(onClick = onClearSelectedClicked) { Text(stringResource(R.string.deselect_all)) }
            } else {
                TextButton(onClick = onSelectAllClicked, enabled = state.enableSelectAllButton) {
                    Text(stringResource(R.string.select_all))
                }
            }
        }
    )
}

@Composable
fun ContactUploadBody(
    padding: PaddingValues,
    onSearch: (String) -> Unit,
    searchTerm: MutableState<String>,
    state: ContactUploadViewState,
    onContactClicked: (DeviceContact) -> Unit,
    keyboard: SoftwareKeyboardController?,
    onNextClicked: () -> Unit
) {
    Column(modifier = Modifier.padding(padding)) {
        ContactsSearchBar(onSearch, searchTerm, true)
        if (state.isLoading) {
            // weight(1f) lets the loading view or the list take the height between the search bar
            // and the next button, so the button stays at the bottom.
            LoadingScreen(modifier = Modifier.weight(1f))
        } else {
            ContactsList(
                modifier = Modifier.weight(1f),
                contacts = if (state.isSearching) state.searchResults else state.allContacts,
                selectedContacts = state.selectedContactsIds,
                listState = rememberLazyListState(),
                onContactClicked = onContactClicked
            )
        }
        if (state.showNextButton) {
            Button(
                onClick = {
                    keyboard?.hide()
                    onNextClicked()
                },
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            ) {
                Text(stringResource(R.string.next))
            }
        }
    }
}

@Composable
fun CheckableListItem(modifier: Modifier = Modifier, data: DeviceContact, isChecked: Boolean) {
    // The cases are checked from the top. For example, 2 numbers and 3 emails give the combined
    // text, 2 numbers and 1 email give the numbers text, and 1 number and 2 emails give the emails
    // text. A single number is shown formatted, or as empty text if the formatter returns null.
    // With no numbers the first email shows, or empty text if there is none.
    val supportingText = when {
        data.phoneNumbers.size > 1 && data.emails.size > 1 -> stringResource(R.string.multiple_phone_numbers_and_email)
        data.phoneNumbers.size > 1 -> stringResource(R.string.multiple_phone_numbers)
        data.emails.size > 1 -> stringResource(R.string.multiple_email_address)
        data.phoneNumbers.isNotEmpty() -> PhoneNumberFormatter.format(data.phoneNumbers.first().number).orEmpty()
        else -> data.emails.firstOrNull().orEmpty()
    }
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = data.name, style = MaterialTheme.typography.subtitle1)
            Text(text = supportingText, style = MaterialTheme.typography.body2)
        }
        // A null onCheckedChange makes the box display-only, so taps are left to whatever the
        // caller's modifier handles.
        Checkbox(checked = isChecked, onCheckedChange = null)
    }
}

@Composable
fun LocationItem(
    locations: List<LocationModel>,
    state: LocationPickerViewState,
    onEndOfList: () -> Unit,
    onLocationClicked: (Int) -> Unit,
    index: Int
) {
    // Only the last row asks for more, and only while more pages exist. Keying the effect on
    // locations.size fires it once per list length: with 20 locations, row 19 calls onEndOfList
    // once, and after a page brings the size to 40, row 39 fires again.
    if (index == locations.lastIndex && !state.endReached) {
        LaunchedEffect(locations.size) { onEndOfList() }
    }
    LocationRow(
        location = locations[index],
        locationsCount = locations.size,
        isSelected = index == state.selectedLocationIndex,
        onLocationClicked = { onLocationClicked(index) }
    )
}

@Composable
fun LocationPickerBackButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // The back arrow carries a content description for screen readers.
        Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = stringResource(R.string.back))
    }
}

@Composable
fun LocationPickerNextButton(onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.next))
    }
}
