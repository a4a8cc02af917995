package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.DrawerValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ModalDrawer
import androidx.compose.material.Surface
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvaria.ionicapp410897.ui.inbox.InboxNavDrawer
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import kotlinx.coroutines.launch

@Composable
fun ConversationsListScreen(
    viewModel: ConversationsListViewModel,
) {
    // With half-expanded skipped, the sheet moves only between hidden and fully expanded.
    val sheetState =
        rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()

    // Collection pauses while the lifecycle is below STARTED.
    val inboxState by viewModel.observableInboxState.collectAsStateWithLifecycle()
    val fragmentState by viewModel.observableState.collectAsStateWithLifecycle()

    var isEnablingDoNotDisturb by remember { mutableStateOf(true) }
    var shouldShowDoNotDisturbDialog by remember { mutableStateOf(false) }
    var shouldShow10DlcError by remember { mutableStateOf(false) }

    // Same local-copy rule as the 10DLC flag: a dismissal sticks until the upstream flag changes.
    LaunchedEffect(inboxState.shouldShowDoNotDisturbDialog) {
        shouldShowDoNotDisturbDialog = inboxState.shouldShowDoNotDisturbDialog
    }

    // The flag is copied locally so closing the dialog only hides it here. The effect is keyed on
    // the value, so after a close the dialog reappears only once the flag turns false and then
    // true again.
    LaunchedEffect(fragmentState.show10DlcError) {
        shouldShow10DlcError = fragmentState.show10DlcError
    }

    val doNotDisturb = inboxState.inboxHeaderUiState?.isDoNotDisturbEnabled
    LaunchedEffect(doNotDisturb) {
        // The dialog offers to enable DND unless it is already on.
        isEnablingDoNotDisturb = inboxState.inboxHeaderUiState?.isDoNotDisturbEnabled != true
    }

    if (shouldShowDoNotDisturbDialog) {
        DoNotDisturbDialog(
            onDismiss = {
                shouldShowDoNotDisturbDialog = false
                viewModel.onDoNotDisturbDismissed()
            },
            onEnable = {
                shouldShowDoNotDisturbDialog = false
                viewModel.onDoNotDisturbSwitched(isEnablingDoNotDisturb)
            },
            shouldEnable = isEnablingDoNotDisturb,
        )
    }

    if (shouldShow10DlcError) {
        // usePlatformDefaultWidth = false lets the full-size Surface cover the whole window
        // instead of the platform's narrower dialog width.
        Dialog(
            onDismissRequest = {
                shouldShow10DlcError = false
            },
            properties =
                DialogProperties(
                    usePlatformDefaultWidth = false,
                ),
        ) {
            Surface(modifier = Modifier.fillMaxSize()) {
                TenDlcErrorSheet(
                    sheetState = sheetState,
                    onClose = { shouldShow10DlcError = false },
                    viewModel = viewModel,
                )
            }
        }

        // This runs during composition, so it is called again on every recomposition while the
        // error dialog is shown.
        viewModel.setHasSeen10dlcError()
    }

    ModalDrawer(
        drawerContent = {
            InboxNavDrawer(
                viewModel = viewModel,
                closeDrawer = {
                    scope.launch {
                        // close() suspends until the drawer animation ends, so onDrawerClosed runs
                        // only once the drawer is fully shut.
                        drawerState.close()
                        viewModel.onDrawerClosed()
                    }
                },
                onDoNotDisturbToggled = { isEnabling ->
                    scope.launch { drawerState.close() }
                    isEnablingDoNotDisturb = isEnabling
                    shouldShowDoNotDisturbDialog = true
                },
                onNavItemSelected = { item ->
                    scope.launch {
                        // The selection reaches the view model before the drawer starts closing.
                        viewModel.onNavItemSelected(item)
                        drawerState.close()
                    }
                },
            )
        },
        drawerState = drawerState,
        drawerBackgroundColor = MaterialTheme.colors.background,
        scrimColor = ExtendedPodiumTheme.colors.scrim,
    ) {
        ConversationsListContent(
            viewModel,
            { scope.launch { drawerState.open() } },
            hasUnread = viewModel.hasUnreadConversation.value,
        )
    }
}
