/*
 * Renders the incoming-call screen for a Compose preview. It uses a contact from the test
 * environment, fixed sample caller strings, a non-declined state and no-op callbacks.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

@Composable
fun PreviewIncomingCallScreen() {
    // first throws NoSuchElementException if the test data has no contact with uid "1", which
    // breaks this preview.
    val data = AppDataFactory.buildTestEnvironment()
    val contact = data.contacts.first { it.uid == "1" }
    // AppTheme wraps the scaffold so the screen is drawn with the app's theme instead of defaults.
    AppTheme {
        // The paddingValues from Scaffold become the screen's modifier padding, which keeps the
        // content inside the scaffold's insets.
        Scaffold { paddingValues ->
            IncomingCallScreen(
                modifier = Modifier.padding(paddingValues),
                model = IncomingCallModel(
                    contact = contact,
                    phoneNumber = "+1 (888) 888-8888",
                    isDeclined = false,
                    incomingCallPhoneDisplayName = "Main office (702) 123-4567",
                    anonymousCallerLabel = "Anonymous Caller"
                ),
                onAccept = {},
                onHoldAndAccept = {},
                onEndAndAccept = {},
                onReject = {},
                onContactClicked = {},
                onNoteClicked = {},
                onTextClicked = {}
            )
        }
    }
}
