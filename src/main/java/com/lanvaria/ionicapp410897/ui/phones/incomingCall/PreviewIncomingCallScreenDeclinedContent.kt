/*
 * Previews the incoming-call screen in its declined state, using the same test contact and no-op
 * callbacks as the non-declined preview.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

@Composable
fun PreviewIncomingCallScreen_declined_state() {
    // Like the other preview, this fails if no contact has uid "1".
    val data = AppDataFactory.buildTestEnvironment()
    val contact = data.contacts.first { it.uid == "1" }
    // The theme and Scaffold padding setup is the same as in the other preview.
    AppTheme {
        // The model below sets isDeclined = true and omits incomingCallPhoneDisplayName, so that
        // field takes its default.
        Scaffold { paddingValues ->
            IncomingCallScreen(
                modifier = Modifier.padding(paddingValues),
                model = IncomingCallModel(
                    contact = contact,
                    phoneNumber = "+1 (888) 888-8888",
                    isDeclined = true,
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
