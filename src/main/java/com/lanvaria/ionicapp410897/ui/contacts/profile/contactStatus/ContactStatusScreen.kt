/*
 * Shows a picker for a contact's status, driven entirely by the view model's observable state.
 * Loading and error states get their own screens; otherwise open and closed statuses appear as two
 * headed lists of rows. Tapping a row or its radio button sends that status to
 * viewModel.onClickStatusItem. Which row looks checked depends only on the state's selected item,
 * so a selection shows up only after the view model updates that state.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile.contactStatus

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.dto.ContactStatus
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.ErrorScreen
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

@Composable
fun ContactStatusScreen(
    viewModel: ContactStatusViewModel,
    onBackPressed: () -> Unit
) {
    // Each new state emission recomposes the screen; isLoading is checked before isError, so
    // loading wins if both are set.
    val state by viewModel.observableModel.collectAsState()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Width is still limited by the parent's constraints, so on screens narrower than
                // 800dp the column takes the available width instead.
                Column(
                    modifier = Modifier.width(800.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    PodiumAppBar(
                        title = stringResource(id = R.string.change_status),
                        onBackPressed = onBackPressed,
                        elevation = 0.dp
                    )
                    // The app bar has zero elevation, so this divider is the only separation
                    // between the bar and the content.
                    Divider()
                }
            }
        },

        content = { padding ->
            if (state.isLoading) {
                // Each branch applies the Scaffold padding so its content starts below the top
                // bar.
                LoadingScreen(Modifier.padding(padding))
            } else if (state.isError) {
                ErrorScreen(
                    stringResource(id = R.string.error_loading_contact_statuses),
                    Modifier.padding(padding)
                )
            } else {
                // Centres the same 800dp column used in the top bar, so the list lines up under
                // the title.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .width(800.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The Scaffold padding sits inside the 20dp horizontal inset, so the rows
                        // get both offsets.
                        LazyColumn(Modifier.padding(padding)) {
                            // ItemHeader uppercases its title, so these literals display
                            // unchanged.
                            item { ItemHeader(title = "OPEN") }
                            // In both lists a row is checked when its uid matches the selected
                            // item's uid; a null selection leaves every row unchecked.
                            items(items = state.openStatuses) { item ->
                                ContactStatusRow(item, viewModel::onClickStatusItem, item.uid == state.itemSelected?.uid)
                            }
                            // Both headers are always emitted, even when a list is empty.
                            item { ItemHeader(title = "CLOSED") }
                            items(items = state.closedStatuses) { item ->
                                ContactStatusRow(item, viewModel::onClickStatusItem, item.uid == state.itemSelected?.uid)
                            }
                        }
                    }
                }
            }
        })
}

@Composable
fun ItemHeader(title: String) {
    // Uses the same 48dp height as ContactStatusRow, so headers and rows follow one vertical
    // rhythm.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Weight 700 is the standard bold weight.
        Text(
            text = title.uppercase(),
            color = PodiumDesignSystem.colors.text.primary.textLabel,
            fontWeight = FontWeight(700),
            style = MaterialTheme.typography.caption,
        )
    }
}

@Composable
fun ContactStatusRow(item: ContactStatus, onItemClicked: (ContactStatus) -> Unit, isChecked: Boolean) {
    // The whole row is clickable and the radio button calls the same callback, so tapping either
    // the label or the button reports this item.
    Row(
        modifier = Modifier
            .clickable { onItemClicked(item) }
            .height(48.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The emoji and name are joined by two spaces and kept to one line; the bottom padding
        // shifts the text slightly above the row's centre line.
        Text(
            text = "${item.emojiUtf16}  ${item.name}",
            modifier = Modifier
                .padding(end = 16.dp, bottom = 8.dp),
            color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
            maxLines = 1,
            style = MaterialTheme.typography.body1
        )
        // The weighted spacer takes all remaining width, which pushes the radio button to the
        // row's end.
        Spacer(Modifier.weight(1f))
        // The button holds no state of its own; it shows isChecked as passed in by the caller.
        RadioButton(
            selected = isChecked,
            onClick = { onItemClicked(item) },
            colors = RadioButtonDefaults.colors(
                selectedColor = MaterialTheme.colors.primary,
                unselectedColor = ExtendedPodiumTheme.colors.greyLighter
            )
        )
    }
}
