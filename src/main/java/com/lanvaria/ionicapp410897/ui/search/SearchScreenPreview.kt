/*
 * Renders SearchScreen with a view state holding two past suggestions, passing a no-op object for
 * every callback and starting in messages mode.
 */
package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.runtime.Composable

internal val SearchScreenPreview: @Composable () -> Unit =
    @Composable {
        // Only pastSuggestions is set here; every other SearchFragmentViewState field keeps its
        // default value.
        SearchScreen(
            viewState = SearchFragmentViewState(
                pastSuggestions = listOf("Past search 1", "Past search 2")
            ),
            onQueryChanged = PreviewOnQueryChanged,
            onClear = PreviewOnClear,
            onPair = PreviewOnPair,
            onSuggestionPick = PreviewOnSuggestionPick,
            onDismiss = PreviewOnDismiss,
            onFilterChanged = PreviewOnFilterChanged,
            onFilterDismiss = PreviewOnFilterDismiss,
            onSortChanged = PreviewOnSortChanged,
            onSortDismiss = PreviewOnSortDismiss,
            onIndexChanged = PreviewOnIndexChanged,
            startInMessagesMode = true
        )
    }
