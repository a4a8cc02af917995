/*
 * Shows a call-transfer picker: an app bar with back and dial-pad actions, a search bar, and then
 * either a tab row with a swipeable page of devices per tab or a single list of search results.
 * The tab row and the pager share one pager state, so tapping a tab scrolls the pager and swiping
 * the pager moves the selected tab. Each device list keeps its own pending selection; tapping a
 * row opens a yes/no dialog, and only "yes" reports the device through onTransferToDevice. The
 * search text and all data come from TransferModel, and every user action is passed up through
 * callbacks.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.phones.transfer.composables.TransferSearchBar
import com.lanvaria.ionicapp410897.ui.phones.transfer.composables.TransferTabRow
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import kotlinx.coroutines.launch

/**
 * The search text is hoisted: the field shows model.searchField and edits go only to
 * onSearchTextChange, so the caller must supply a model with the new text for the field and the
 * results to change.
 */
@Suppress("FunctionNaming")
@Composable
fun TransferScreen(
    modifier: Modifier = Modifier,
    model: TransferModel,
    onNavIconPressed: () -> Unit,
    onDialPadActionClicked: () -> Unit,
    onTransferToDevice: (VoiceTransferDevice) -> Unit,
    onSearchTextChange: (String) -> Unit,
) {
    // The page count is a lambda, so it is re-read against the current tabRowList; with three tabs
    // the pages are 0, 1 and 2, and an empty tab list gives no pages.
    val pagerState = rememberPagerState(pageCount = { model.tabRowList.size })
    // This scope is tied to the screen's composition, so a tab scroll that is still animating is
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        modifier = modifier,
        topBar = {
            TransferScreenAppbar(
                modifier = Modifier.fillMaxWidth(),
                onDialPadActionClicked = onDialPadActionClicked,
                onNavIconPressed = onNavIconPressed,
            )
        },
        content = { paddingValues ->
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TransferSearchBar(
                    modifier = Modifier.fillMaxWidth(),
                    searchText = model.searchField,
                    onSearchTextChange = onSearchTextChange,
                    onSearch = { },
                )
                // show search results instead of device list when a search term is entered
                if (model.searchField.isBlank()) {
                    // selectedTabIndex reads pagerState.currentPage, so a swipe in the pager moves
                    // the tab highlight without any extra callback. isBlank means whitespace-only
                    // text still shows the tabs.
                    TransferTabRow(
                        modifier = Modifier.fillMaxWidth(),
                        selectedTabIndex = pagerState.currentPage,
                        onTabSelected = { index ->
                            coroutineScope.launch {
                                // animateScrollToPage suspends, so it runs in the screen's
                                // coroutine scope. The tab's position is its page.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        tabs = model.tabRowList,
                    )
                    // A spacer is placed between the tabs and the pager; the search branch places
                    // the same 16dp gap under the search bar.
                    Spacer(modifier = Modifier.height(16.dp))
                    // Page indexes line up with tab positions, so page i shows
                    // model.getListForTab(i) and tab i's empty-state message.
                    HorizontalPager(
                        state = pagerState,
                        modifier =
                            Modifier
                                .fillMaxSize(),
                    ) { index ->
                        if (index < model.tabRowList.size) {
                            // getListForTab is only called for a page index that is within
                            // tabRowList; any other page goes to the fallback message below.
                            val devices = model.getListForTab(index)
                            // An empty tab gets the message chosen by its index, not a blank page.
                            if (devices.isEmpty()) {
                                NoTransferOptionsMessage(
                                    modifier =
                                        Modifier
                                            .fillMaxWidth(),
                                    tabIndex = index,
                                )
                            } else {
                                VoiceDevicesList(
                                    modifier =
                                        Modifier
                                            .fillMaxSize(),
                                    onTransferToDevice = onTransferToDevice,
                                    voiceDevices = devices,
                                )
                            }
                        } else {
                            // Because tabIndex is left at its default of 0, this shows the same
                            // icon and text as the first tab's empty state.
                            NoTransferOptionsMessage(
                                modifier =
                                    Modifier
                                        .fillMaxWidth(),
                            )
                        }
                    }
                } else {
                    Spacer(modifier = Modifier.height(16.dp))
                    // searchResults is not remembered, so it is called again on every
                    // recomposition of this branch.
                    val results = model.searchResults()
                    if (results.isEmpty()) {
                        // Unlike the tab empty state, which sits near the top, this no-results
                        // message is centred both ways in the remaining space.
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = stringResource(id = R.string.no_results),
                                color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(600),
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = stringResource(R.string.call_transfer_no_matching_results),
                                color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(400),
                            )
                        }
                    } else {
                        // Search results use the same list composable, so a result also needs
                        // confirmation in the dialog before it is transferred.
                        VoiceDevicesList(
                            modifier =
                                Modifier
                                    .fillMaxSize(),
                            onTransferToDevice = onTransferToDevice,
                            voiceDevices = results,
                        )
                    }
                }
            }
        },
    )
}

/**
 * Chooses the icon and text by tab position alone, so reordering tabRowList changes which message
 * each tab shows. For example, index 2 gives the desk-phone icon and the no-desk-phones title, and
 * an index above 4 or a negative one gives no icon and the generic text.
 */
@Suppress("FunctionNaming")
@Composable
private fun NoTransferOptionsMessage(
    modifier: Modifier = Modifier,
    tabIndex: Int = 0,
) {
    // Determine icon and message based on tab index
    val (icon, title, subtitle) = when (tabIndex) {
        // Only position 0 has a subtitle; the other cases pass a blank subtitle, and the check
        // below then skips that line.
        0 -> Triple(
            painterResource(R.drawable.ic_transfer_icon_24x24),
            stringResource(R.string.no_recent_transfers_yet),
            stringResource(R.string.once_you_start_transferring_calls_they_ll_appear_here_for_quick_access)
        )
        1 -> Triple(
            painterResource(R.drawable.ic_user),
            stringResource(R.string.no_team_members_found),
            ""
        )
        2 -> Triple(
            painterResource(R.drawable.desk_phone_icon), 
            stringResource(R.string.no_desk_phones_found),
            ""
        )
        3 -> Triple(
            painterResource(R.drawable.ic_user_group), 
            stringResource(R.string.no_call_groups_found),
            ""
        )
        4 -> Triple(
            painterResource(R.drawable.number_sign), 
            stringResource(R.string.no_phone_numbers_found),
            ""
        )
        else -> Triple(null, stringResource(R.string.no_transfer_options), "")
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The fixed 72dp top gap places the message at the same height on every tab, whatever the
        // icon.
        Spacer(modifier = Modifier.height(72.dp))
        
        // The icon is null only in the else case; there, both the icon and its 12dp spacer are
        // left out.
        icon?.let {
            Icon(
                painter = it,
                contentDescription = "icon",
                modifier = Modifier.size(32.dp),
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        
        // The fixed 204dp width makes long titles wrap onto centred lines instead of spanning the
        // whole screen.
        Text(
            text = title,
            modifier = Modifier.width(204.dp),
            color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
        // This spacer is drawn even when there is no subtitle, so the title keeps an 8dp gap below
        // it either way.
        Spacer(modifier = Modifier.height(8.dp))
        if (subtitle.isNotBlank()) {
            Text(
                text = subtitle,
                modifier = Modifier.width(204.dp),
                color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Transfer takes two steps: tapping a row stores the device, the dialog is shown while a device is
 * stored, and "yes" calls onTransferToDevice and then clears it. "No" or dismissing the dialog
 * clears it without calling back. Each list instance holds its own single pending device.
 */
@Suppress("FunctionNaming")
@Composable
private fun VoiceDevicesList(
    modifier: Modifier = Modifier,
    onTransferToDevice: (VoiceTransferDevice) -> Unit,
    voiceDevices: List<VoiceTransferDevice>,
) {
    // Plain remember keeps this selection only while the list stays in composition; it is not
    // saved across activity recreation.
    val selectedDevice = remember { mutableStateOf<VoiceTransferDevice?>(null) }

    if (selectedDevice.value != null) {
        // The !! in the confirm button relies on this dialog being composed only while a device is
        // set, and on the click reading the device before clearing it.
        AlertDialog(
            onDismissRequest = { selectedDevice.value = null },
            confirmButton = {
                TextButton(onClick = {
                    onTransferToDevice(selectedDevice.value!!)
                    selectedDevice.value = null
                }) { Text(stringResource(R.string.yes)) }
            },
            dismissButton = {
                TextButton(onClick = {
                    selectedDevice.value = null
                }) { Text(stringResource(R.string.no)) }
            },
            text = {
                Text(
                    stringResource(
                        R.string.transfer_immediately_to,
                        selectedDevice.value?.displayTitle ?: "",
                    ),
                )
            },
        )
    }
    LazyColumn(
        modifier = modifier,
    ) {
        // Keys use device.uid, so each row keeps its identity and state when the list changes;
        // LazyColumn requires the keys to be unique within the list.
        items(
            items = voiceDevices,
            key = { device ->
                device.uid
            },
            contentType = { device ->
                device.javaClass
            },
        ) { item ->
            ItemTransferDevice(
                voiceTransferDevice = item,
                onTransferDevice = {
                    selectedDevice.value = item
                },
            )
        }
    }
}

@Suppress("FunctionNaming")
@Composable
private fun TransferScreenAppbar(
    modifier: Modifier = Modifier,
    onDialPadActionClicked: () -> Unit,
    onNavIconPressed: () -> Unit,
) {
    // The back arrow calls onNavIconPressed, and the only action is the dial-pad button.
    PodiumAppBar(
        modifier = modifier,
        title = stringResource(R.string.transfer_screen_app_bar_title),
        onBackPressed = onNavIconPressed,
        actions = {
            IconButton(onClick = onDialPadActionClicked) {
                // The tint follows LocalContentColor, so the icon takes the content color that the
                // app bar provides.
                Icon(
                    modifier = Modifier.size(20.dp),
                    painter = painterResource(id = R.drawable.dial_pad_app_bar_icon),
                    contentDescription = stringResource(id = R.string.dial_pad_app_bar_icon),
                    tint = LocalContentColor.current,
                )
            }
        },
    )
}

@Suppress("FunctionNaming")
@Composable
@Preview(showBackground = true)
private fun TransferScreenAppbarPreview() {
    // Renders the app bar alone in the app theme with no-op callbacks.
    AppTheme {
        TransferScreenAppbar(onDialPadActionClicked = {}, onNavIconPressed = {})
    }
}

@Suppress("FunctionNaming")
@Composable
@Preview
private fun TransferScreen2Preview() {
    AppTheme {
        // A blank searchField selects the tab branch, and the three tab names give three pages, so
        // the tab row and pager are what this preview shows.
        TransferScreen(
            model =
                TransferModel(
                    tabRowList = listOf("Recent", "Team members", "Desk phones"),
                    searchField = "",
                ),
            onNavIconPressed = {},
            onDialPadActionClicked = {},
            onTransferToDevice = {},
            onSearchTextChange = {},
        )
    }
}
