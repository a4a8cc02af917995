package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PreviewIncomingCallScreen() {
    // first throws NoSuchElementException if the test data has no contact with userId 1, which
    // breaks this preview.
    val data = AppDataFactory.buildTestEnvironment()
    val contact = data.contacts.first { it.userId == 1 }
    // Scaffold padding keeps the screen clear of its bars.
    IonicAppTheme {
        Scaffold { paddingValues ->
            IncomingCallScreen(
                modifier = Modifier.padding(paddingValues),
                model = IncomingCallModel(
                    contactInfo = contact,
                    assignedDid = "+1 (888) 888-8888",
                    isOnHold = false,
                    callNodDirectText = "Main office (702) 123-4567",
                    anonymousCallerLabel = "Anonymous Caller"
                ),
                onAccept = {},
                onHoldAccept = {},
                onDecline = {},
                onKeypad = {},
                onSpeaker = {},
                onHold = {},
                onMute = {},
            )
        }
    }
}
