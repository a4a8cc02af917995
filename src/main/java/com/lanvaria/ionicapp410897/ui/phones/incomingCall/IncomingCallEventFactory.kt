/*
 * Builds each UI event the incoming-call fragment runs, typing every one as FragmentUIEvent of
 * IncomingCallFragment so callers never see the concrete event classes. Only the reject event
 * receives the injected KeyguardManager; each other event gets just the arguments passed in.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import android.app.KeyguardManager
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.twilio.voice.CallInvite
import dagger.Reusable
import javax.inject.Inject

/**
 * Reusable lets Dagger share an instance, which fits because the factory holds no state beyond the
 * injected KeyguardManager.
 */
@Reusable
class IncomingCallEventFactory
@Inject
constructor(private val keyguardManager: KeyguardManager) {

    // startInHold is passed on as holdActiveCall; both flags default to false when the caller
    // omits them.
    fun createOnAcceptEvent(
        callInvite: CallInvite,
        contact: GeneralContactEntity?,
        startInHold: Boolean = false,
        endActiveCall: Boolean = false,
    ): FragmentUIEvent<IncomingCallFragment> =
        OnAcceptEvent(
            callInvite = callInvite,
            contact = contact,
            holdActiveCall = startInHold,
            endActiveCall = endActiveCall,
        )

    fun createOnRejectEvent(callInvite: CallInvite): FragmentUIEvent<IncomingCallFragment> =
        OnRejectEvent(callInvite = callInvite, keyguardManager = keyguardManager)

    fun createNavigateToContactScreen(
        contact: GeneralContactEntity
    ): FragmentUIEvent<IncomingCallFragment> = NavigateToContactScreen(contact = contact)

    fun createNavigateToNoteScreen(
        channelType: String,
        channelUniqueId: String,
        sender: String,
    ): FragmentUIEvent<IncomingCallFragment> =
        NavigateToNoteScreen(
            channelType = channelType,
            channelUniqueId = channelUniqueId,
            sender = sender,
        )

    fun createNavigateToConversationScreen(
        conversationId: String,
        contact: ContactEntity,
    ): FragmentUIEvent<IncomingCallFragment> =
        NavigateToConversationScreen(
            conversationId = conversationId,
            contact = contact,
        )

    // These two events take no arguments, so each call simply builds a fresh instance.
    fun createFinishActivityEvent(): FragmentUIEvent<IncomingCallFragment> = FinishActivityEvent()

    fun createBackPressedEvent(): FragmentUIEvent<IncomingCallFragment> = BackPressedEvent()
}
