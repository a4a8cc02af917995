/*
 * Renders a Compose screen where the user picks a location to apply to contacts: a header, a
 * lazily built list of locations and a Next button. All data comes in through
 * LocationPickerViewState and every user action goes out through a callback, so the screen keeps
 * no state of its own. LocationPickerScreen lays out the header and hands the state and callbacks
 * to LocationsList, which builds one LocationItem per location and passes onEndOfList down to each
 * row. Two previews render the screen with a single sample location.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun LocationPickerScreen(
    state: LocationPickerViewState,
    onLocationClicked: (Int) -> Unit,
    onEndOfList: () -> Unit,
    onBackClicked: () -> Unit,
    onNextClicked: () -> Unit
) {
    // The top bar has an empty title and no elevation, and uses the background colour so it blends
    // into the page; the content padding it supplies is applied below so the column starts beneath
    // the bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    LocationPickerBackButton(onBackClicked)
                },
                backgroundColor = MaterialTheme.colors.background,
                elevation = 0.dp
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This inner column centres the icon, title and caption within 16dp side margins,
            // while the outer column stays start-aligned so the "your locations" label lines up
            // with the list.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The icon has no content description because the title text beneath it carries
                // the meaning.
                Icon(
                    painter = painterResource(id = R.drawable.ic_location),
                    modifier = Modifier.size(32.dp),
                    contentDescription = null
                )

                Text(
                    modifier = Modifier.padding(vertical = 8.dp),
                    text = stringResource(id = R.string.select_a_location_to_apply_to_contacts_title),
                    color = MaterialTheme.colors.onSurface,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.subtitle1
                )

                Text(
                    modifier = Modifier.padding(bottom = 8.dp),
                    text = stringResource(id = R.string.select_a_location_to_apply_to_contacts_text),
                    color = ExtendedPodiumTheme.colors.body2Light,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.caption
                )
            }

            Divider(
                modifier = Modifier.padding(vertical = 16.dp),
                color = ExtendedPodiumTheme.colors.divider
            )

            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = stringResource(id = R.string.your_locations),
                color = ExtendedPodiumTheme.colors.body2Light,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.caption
            )

            Spacer(modifier = Modifier.height(8.dp))

            // weight(1f) gives the list all the height left over after the header and the button,
            // so a long list scrolls inside that space and the Next button stays at the bottom
            // instead of being pushed off screen.
            LocationsList(
                modifier = Modifier.weight(1f),
                state = state,
                onLocationClicked = onLocationClicked,
                onEndOfList = onEndOfList
            )

            // When showNextButton is false the button is removed from the layout, and the weighted
            // list grows to fill the freed space; changes animate rather than jump.
            AnimatedVisibility(visible = state.showNextButton) {
                LocationPickerNextButton(onNextClicked)
            }
        }
    }
}

@Composable
private fun LocationsList(
    modifier: Modifier = Modifier,
    state: LocationPickerViewState,
    onLocationClicked: (Int) -> Unit,
    onEndOfList: () -> Unit
) {
    LazyColumn(modifier = modifier) {

        // Each row receives the full list, its own index and onEndOfList, so any check for
        // reaching the end of the list is made inside LocationItem, not here.
        state.locations.let { items ->
            itemsIndexed(items) { index, _ ->
                LocationItem(
                    locations = items,
                    state = state,
                    onEndOfList = onEndOfList,
                    onLocationClicked = onLocationClicked,
                    index = index
                )
            }
        }

        // While state.isLoading is true, one empty item is appended after the locations; it has no
        // content of its own.
        if (state.isLoading) {
            item { }
        }
    }
}

@Preview
@Composable
private fun LocationPickerScreenPreview() {
    // The preview state holds one sample location with an empty first field and passes true as the
    // second constructor argument.
    val state = LocationPickerViewState(
        listOf(
            LocationModel(
                "",
                "Example Studio Downtown",
                "100 Example Street, Springfield",
                "0400000000"
            ),
        ), true
    )

    AppTheme {
        LocationPickerScreen(state, {}, {}, {}, {})
    }
}

@Preview
@Composable
private fun LocationPickerScreenPreview_Dark() {
    // This uses the same one-location list, but the second constructor argument is omitted, so its
    // default value applies.
    val state = LocationPickerViewState(
        listOf(
            LocationModel(
                "",
                "Example Studio Downtown",
                "100 Example Street, Springfield",
                "0400000000"
            ),
        )
    )

    AppTheme {
        LocationPickerScreen(state, {}, {}, {}, {})
    }
}
