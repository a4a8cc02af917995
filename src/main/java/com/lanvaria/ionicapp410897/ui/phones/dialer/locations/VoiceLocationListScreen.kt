/*
 * Renders a searchable list of voice phone numbers grouped under section labels. The screen stacks
 * a search bar with a numeric keyboard, a divider and the list, and passes search text and back
 * presses straight to the caller's callbacks. PhoneNumbersList walks each map key, adding a header
 * item and then one row per entry; tapping a row returns that entry's location and number.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.locations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity
import com.lanvaria.ionicapp410897.ui.common.TopSearchBar
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun VoiceLocationListScreen(
    state: VoiceLocationsListViewState,
    onLocationClicked: (LocationModel, VoicePhoneNumberEntity) -> Unit,
    onSearch: (String?) -> Unit,
    onBackPressed: () -> Unit,
) {
    Scaffold() { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
        ) {
            TopSearchBar(
                stringResource(R.string.search_phone_numbers),
                stringResource(R.string.search_phone_numbers),
                onSearch,
                onBackPressed,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            Divider(
                modifier = Modifier.padding(bottom = 8.dp),
                color = ExtendedPodiumTheme.colors.divider
            )
            // Search results replace the grouped list whenever they are non-null, so an empty but
            // non-null result shows no rows instead of falling back to listItems.
            PhoneNumbersList(state.searchResults ?: state.listItems, onLocationClicked)
        }
    }
}

@Composable
private fun PhoneNumbersList(
    items: Map<VoiceLocationsListLabelType, List<VoiceLocationsListItem>>,
    onLocationClicked: (LocationModel, VoicePhoneNumberEntity) -> Unit
) {
    LazyColumn {
        // Sections appear in the map's own key order. A key whose value is null still gets its
        // header item but no rows.
        items.keys.forEach { key ->
            item {
                // A Hidden key still takes an item slot in the list, but nothing is drawn in it.
                if (key !is VoiceLocationsListLabelType.Hidden) {
                    val label = when (key) {
                        is VoiceLocationsListLabelType.LocationName -> key.name
                        is VoiceLocationsListLabelType.PhoneNumbers -> stringResource(R.string.phone_numbers)
                        is VoiceLocationsListLabelType.RecentlyUsed -> stringResource(R.string.recently_used)
                        else -> ""
                    }
                    Label(label)
                }
            }
            items[key]?.forEach { item ->
                this.item {
                    PhoneNumberRow(
                        phoneNumber = item.voicePhoneNumber.number,
                        nickname = item.voicePhoneNumber.nickname,
                        onClick = { onLocationClicked(item.location, item.voicePhoneNumber) }
                    )
                }
            }
        }
    }
}


@Composable
private fun Label(text: String) {
    // Each header is a fixed 44dp band with its text vertically centred and uppercased, whatever
    // the label's original case.
    Column(Modifier
        .fillMaxWidth()
        .height(44.dp), verticalArrangement = Arrangement.Center) {
        Text(
            text = text.uppercase(),
            modifier = Modifier.padding(horizontal = 16.dp),
            fontWeight = FontWeight.Bold, style = MaterialTheme.typography.overline)
    }
}
