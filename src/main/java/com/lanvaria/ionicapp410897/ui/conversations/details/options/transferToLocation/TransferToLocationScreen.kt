/*
 * Renders a picker for the location to transfer to, driven by the view model's observableModel
 * state. The screen collects that state with lifecycle awareness and shows an error view, a
 * loading view or a lazy list of location rows, in that order of priority. Each row reports taps
 * through a callback that ends in viewModel.onLocationClicked with the item's uid, and the chosen
 * row is shown through the item's isSelected flag. Two previews render the screen with a mockk
 * view model inside AppTheme.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.transferToLocation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.ErrorScreen
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import io.mockk.mockk

/**
 * Stateless apart from what it reads from the view model; back navigation is left entirely to the
 * caller through onBackPressed.
 */
@Composable
fun TransferToLocationScreen(viewModel: TransferToLocationViewModel, onBackPressed: () -> Unit) {
    Scaffold(
        topBar = {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The fixed 800dp column inside a full-width centred Box matches the content
                // column below, so on wide screens the app bar and list line up at the same width.
                Column(
                    modifier = Modifier.width(800.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    PodiumAppBar(
                        title = stringResource(R.string.transfer_to_location_screen_app_bar_title),
                        onBackPressed = onBackPressed,
                        backgroundColor = ExtendedPodiumTheme.colors.surface,
                        elevation = 0.dp
                    )
                    Divider()
                }
            }
        },
        content = { padding ->
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Scaffold's padding is applied before the width so the content starts below the
                // top bar rather than behind it.
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .width(800.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Collection pauses while the lifecycle is below STARTED; each new state value
                    // read below triggers recomposition of this column.
                    val observableModel = viewModel.observableModel.collectAsStateWithLifecycle()
                    // Error is checked before isLoading, so a state with both flags set shows the
                    // error screen, not the spinner.
                    if (observableModel.value.error) {
                        ErrorScreen(stringResource(id = R.string.transferToLocation_screen_error))
                    } else {
                        if (observableModel.value.isLoading) {
                            LoadingScreen(isCentered = true)
                        } else {
                            // The screen passes only the uid to the view model; any change in
                            // selection or loading comes back as a new locationList in the next
                            // state.
                            LocationsList(
                                items = observableModel.value.locationList,
                                onLocationClicked = { viewModel.onLocationClicked(it.uid) }
                            )
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun LocationsList(items: List<TransferToLocationItemModel>, onLocationClicked: (TransferToLocationItemModel) -> Unit) {
    // Items are laid out without keys, so rows are matched to items by position between
    // recompositions; the index from itemsIndexed is not used.
    LazyColumn(
        content = {
            itemsIndexed(
                items = items,
                itemContent = { index, item -> LocationItem(item = item, onClickItem = onLocationClicked) }
            )
        }
    )
}

/**
 * Preview with a mockk view model.
 */
@Preview
@Composable
fun TransferToLocationScreenPreview() {
    AppTheme {
        TransferToLocationScreen(viewModel = mockk(), {})
    }
}

/**
 * Same call as the preview above under a second preview entry.
 */
@Preview
@Composable
fun TransferToLocationScreenPreviewDark() {
    AppTheme {
        TransferToLocationScreen(viewModel = mockk(), {})
    }
}

/**
 * The whole row and its radio button both call onClickItem with the same item, so tapping either
 * has one effect.
 */
@Composable
fun LocationItem(item: TransferToLocationItemModel, onClickItem: (TransferToLocationItemModel) -> Unit) {
    Row(
        modifier = Modifier
            .clickable { onClickItem.invoke(item) }
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 0.9 and 0.1 weights share the width left after the fixed 16dp spacer, giving the
        // text most of the row.
        Row(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .weight(0.9f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column() {
                Text(
                    text = item.title,
                    color = MaterialTheme.colors.onBackground,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.subtitle1
                )
                // The address is cut to one line with an ellipsis, while the title above has no
                // line limit and may wrap.
                Text(
                    text = item.address,
                    color = ExtendedPodiumTheme.colors.greyLight,
                    style = MaterialTheme.typography.subtitle2,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .height(24.dp)
                .width(24.dp)
                .weight(0.1f),
            contentAlignment = Alignment.TopStart
        ) {
            // A per-item isLoading replaces the radio button with a small spinner in the same 24dp
            // slot; the row itself stays clickable.
            if (item.isLoading) {
                LoadingScreen()
            } else {
                RadioButton(
                    selected = item.isSelected,
                    onClick = { onClickItem.invoke(item) },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = MaterialTheme.colors.primary,
                        unselectedColor = ExtendedPodiumTheme.colors.greyLighter
                    )
                )
            }
        }
    }
}
