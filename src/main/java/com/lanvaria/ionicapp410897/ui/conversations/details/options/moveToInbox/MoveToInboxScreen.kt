/*
 * Shows a full-height screen with a top app bar and a body chosen from the view model's state: an
 * error message, a loading indicator, or a scrollable list of inbox rows. Each row has a title and
 * a 24dp slot holding either a radio button or a per-row spinner. A tap on either part of a row
 * sends that row's uid to `viewModel.onInboxClicked`, and new state reaches the screen through
 * `observableModel`. The previews build their view model with a relaxed mockk whose only stub is a
 * fixed `MutableStateFlow`, so they render without a real view model.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.moveToInbox

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.mockk.every
import io.mockk.mockk
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.ErrorScreen
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun MoveToInboxScreen(
    viewModel: MoveToInboxViewModel,
    onBackPressed: () -> Unit
) {
    Scaffold(
        topBar = {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // `width` is capped by the incoming constraints, so on narrow screens this fills
                // the available width, and on wide ones it stays 800dp and is centered by the
                // parent Box.
                Column(modifier = Modifier.width(800.dp)) {
                    PodiumAppBar(
                        title = stringResource(id = R.string.move_to),
                        onBackPressed = onBackPressed,
                        backgroundColor = ExtendedPodiumTheme.colors.surface,
                        elevation = 0.dp
                    )
                    // The app bar has zero elevation, so this divider is the only visible edge
                    // between the bar and the content.
                    Divider()
                }
            }
        },
        content = { innerPadding ->
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // `innerPadding` comes from the Scaffold and keeps the body from drawing under the
                // top bar; the same 800dp cap keeps it aligned with the bar above.
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxHeight()
                        .width(800.dp)
                        .background(ExtendedPodiumTheme.colors.surface)
                ) {

                    // Each new emission recomposes this column, and collection pauses while the
                    // lifecycle is below STARTED.
                    val model by viewModel.observableModel.collectAsStateWithLifecycle()
                    // The error flag is checked first, so a state with both `error` and
                    // `isLoading` true shows the error screen and no spinner.
                    if (model.error) {
                        ErrorScreen(message = stringResource(id = R.string.moveToInbox_screen_error))
                    } else {
                        if (model.isLoading) {
                            LoadingScreen()
                        } else {
                            // Only the clicked item's uid goes to the view model; any change to
                            // selection or loading has to come back through `observableModel`.
                            InboxList(items = model.inboxList) {
                                viewModel.onInboxClicked(it.uid)
                            }
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun InboxList(items: List<MoveToInboxItemState>, onInboxClicked: (MoveToInboxItemState) -> Unit) {
    // One lazy item is added per entry with no key, so rows are tracked by position and a
    // reordered list rebinds rows by index.
    LazyColumn {
        items.forEach { inbox ->
            item { InboxItem(item = inbox, onClickItem = onInboxClicked) }
        }
    }
}

@Preview
@Composable
fun MoveToInboxScreenPreview() {
    AppTheme {
        MoveToInboxScreen(
            viewModel = fakeMoveToInboxViewModel(
                observableModel = MutableStateFlow(
                    MoveToInboxState(
                        error = false,
                        isLoading = false,
                        inboxList = listOf(
                            fakeMoveToInboxItemSelected(selected = false),
                            fakeMoveToInboxItemNotSelected(),
                            fakeMoveToInboxItemNotSelected(),
                            fakeMoveToInboxItemNotSelected(),
                            fakeMoveToInboxItemNotSelected()
                        )
                    )
                )
            ),
            onBackPressed = {}
        )
    }
}

/**
 * Same as the light preview but in night mode, with the first item selected to show the selected
 * radio colour.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun MoveToInboxScreenPreviewDark() {
    AppTheme {
        MoveToInboxScreen(
            viewModel = fakeMoveToInboxViewModel(
                observableModel = MutableStateFlow(
                    MoveToInboxState(
                        error = false,
                        isLoading = false,
                        inboxList = listOf(
                            fakeMoveToInboxItemSelected(selected = true),
                            fakeMoveToInboxItemNotSelected(),
                            fakeMoveToInboxItemNotSelected()
                        )
                    )
                )
            ),
            onBackPressed = {}
        )
    }
}

@Composable
fun InboxItem(item: MoveToInboxItemState, onClickItem: (MoveToInboxItemState) -> Unit) {
    // The whole row is clickable, and the radio button's own `onClick` calls the same callback
    // with the same item, so either tap target produces one identical event.
    Row(
        modifier = Modifier
            .clickable { onClickItem(item) }
            .fillMaxWidth()
            .padding(16.dp, 8.dp, 16.dp, 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A long title is cut to one line with an ellipsis, so rows keep a fixed height.
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = item.title,
            color = MaterialTheme.colors.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.subtitle2
        )
        // The fixed 24×24dp box gives the spinner and the radio button the same footprint, so the
        // row's layout does not shift when an item starts or stops loading.
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .height(24.dp)
                .width(24.dp)
        ) {
            // The per-item loading flag replaces the radio button, so a loading row shows no
            // selection state.
            if (item.isLoading) {
                LoadingScreen()
            } else {
                RadioButton(
                    selected = item.isSelected,
                    onClick = { onClickItem(item) },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = MaterialTheme.colors.primary,
                        unselectedColor = ExtendedPodiumTheme.colors.greyLighter
                    )
                )
            }
        }
    }
}

/**
 * Because the mock is relaxed, unstubbed calls such as `onInboxClicked` return default values and
 * do nothing, so clicks in a preview have no effect.
 */
private fun fakeMoveToInboxViewModel(observableModel: StateFlow<MoveToInboxState>): MoveToInboxViewModel =
    mockk(relaxed = true) { every { this@mockk.observableModel } returns observableModel }

/**
 * The uid is fixed, so using this helper twice in one list gives two items with the same uid.
 */
private fun fakeMoveToInboxItemSelected(selected: Boolean) =
    MoveToInboxItemState(uid = "selected", title = "Sales", isSelected = selected)

/**
 * A random UUID gives every call a distinct uid; the fields left unset take the defaults of
 * `MoveToInboxItemState`.
 */
private fun fakeMoveToInboxItemNotSelected() =
    MoveToInboxItemState(uid = java.util.UUID.randomUUID().toString(), title = "Service")
