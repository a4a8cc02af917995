package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.runtime.Composable
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

// The preview composables wrap their sample content in the app theme.
@Composable
fun CallDetailsScreenPreview() = AppTheme {
    // Every callback is a no-op, so interactions here change nothing.
    CallDetailsScreen(
        uiState = uiState,
        navigateBack = {},
        navigateState = {},
        onBottomSheetStateChange = {},
        onItemClick = {},
        recall = {},
        updateSortIndex = {}
    )
}

@Composable
fun PrivateCallDetailsScreenPreview() = AppTheme {
    // Same shared sample state with only isPrivate set, so differences from the default preview
    // come from that flag.
    CallDetailsScreen(
        uiState = uiState.copy(isPrivate = true),
        navigateBack = {},
        navigateState = {},
        onBottomSheetStateChange = {},
        onItemClick = {},
        recall = {},
        updateSortIndex = {}
    )
}
