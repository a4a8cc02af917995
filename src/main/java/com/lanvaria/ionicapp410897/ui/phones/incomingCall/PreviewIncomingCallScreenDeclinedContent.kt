package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PreviewIncomingCallScreen_declined_state() {
    // Like the other preview, this fails if no contact has userId 1.
    val data = AppDataFactory.buildTestEnvironment()
    val contact = data.contacts.first { it.userId == 1 }
    IonicAppTheme {
        Scaffold { paddingValues ->
            IncomingCallScreen(
                modifier = Modifier.padding(paddingValues),
                model = IncomingCallModel(
                    contactInfo = contact,
                    assignedDid = "+1 (888) 888-8888",
                    isOnHold = true,
                    anonymousCallerLabel = "Anonymous Caller"
                ),
                onAccept = {},
                onHoldAccept = {},
                onDecline = {},
                onKeypad = {},
                onSpeaker = {  },
                onHold = {},
                onMute = {}
            )
        }
    }
}
