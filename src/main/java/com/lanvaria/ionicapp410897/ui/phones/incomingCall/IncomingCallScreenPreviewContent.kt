/*
 * Renders the incoming-call screen with fixed sample data and the injected contact. The class
 * implements a composable function of padding, so a host can invoke it with its content padding.
 * Every callback is an empty lambda, so taps on the screen change nothing.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.phones.PodiumCall

class IncomingCallScreenPreviewContent(private val contact: GeneralContactEntity) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(contentPadding: PaddingValues) {
        // The same number feeds both the call and the model, so the two agree.
        val phoneNumber = "+1 (888) 888-8888"
        val contactName = "Morgan Thompson"
        val call = PodiumCall(phoneNumber = phoneNumber, contact = GeneralContactEntity(name = contactName))
        // The model's contact comes from the constructor, while the call carries its own contact
        // built from contactName.
        val model = IncomingCallModel(
            contact = contact,
            phoneNumber = phoneNumber,
            activeCall = call,
            anonymousCallerLabel = "Anonymous Caller"
        )
        // The host's content padding is applied through the modifier.
        IncomingCallScreen(
            Modifier.padding(contentPadding),
            model = model,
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
