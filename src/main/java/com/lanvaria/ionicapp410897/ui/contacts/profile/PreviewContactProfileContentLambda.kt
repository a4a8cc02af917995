/*
 * Holds one ContactProfileScreenModel and draws the profile content from it when invoked from a
 * composable context, so a preview has a single entry point for each state.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.runtime.Composable

/**
 * Preview content: renders [ContactProfileContent] for the given state with no-op callbacks.
 */
private class PreviewContactProfileContentLambda(private val state: ContactProfileScreenModel) {
    @Composable
    operator fun invoke() {
        // The two-argument lambdas match callbacks that receive two values, and they ignore both
        // arguments.
        ContactProfileContent(
            state = state,
            onBackPressed = {},
            onCallClicked = {},
            onMessageClicked = { _, _ -> },
            onEmailClicked = {},
            onUpdateClicked = { _, _ -> },
            onNotesClicked = {},
            onUpdateStatusClicked = {},
            onSetToDoClicked = {},
            onDeleteContactClicked = {},
            onAddressClicked = {},
            onGroupCallsAddNewClicked = {}
        )
    }
}
