/*
 * Prepares a payment started from a contact profile. It may first retarget the view model's
 * conversation, then takes that conversation's id and uid, and builds a contact entity that
 * carries only the chosen phone or email channel. It stores this entity in the payment repository
 * with a contacts origin flag, and only then publishes the event that navigates to payments.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo

suspend fun ContactProfileViewModel.onPaymentClickedImpl(channel: String?, channelType: ChannelType?) {
    // The conversation is retargeted only when both channel and type are non-null; otherwise the
    // existing target is used, and if that is null, the id and uid are null too.
    if(channel != null && channelType != null) setTargetConversation(channel, channelType)
    val conversationId = targetConversation?.id
    val conversationUid = targetConversation?.uid
    // The cast throws if the live model holds anything other than a ContactProfileScreenModel.
    val contact = (liveModel.value as ContactProfileScreenModel).contact

    // Only the chosen channel is kept on the contact handed to payments
    val contactEntityToPass = when (channelType) {
        ChannelType.PHONE -> {
            // With a null channel, all of the contact's phone numbers are kept but emails are
            // still cleared; a given channel such as one number leaves exactly that one entry.
            val newPhoneNumbers = channel?.let { listOf(it) } ?: contact.phoneNumbers
            contact.copy(
                emails = emptyList(),
                phoneNumbers = newPhoneNumbers
            ).toContactEntity(conversationId, conversationUid)
        }
        ChannelType.EMAIL -> {
            val newEmails = channel?.let { listOf(it) } ?: contact.emails
            contact.copy(
                emails = newEmails,
                phoneNumbers = emptyList()
            ).toContactEntity(conversationId, conversationUid)
        }
        else -> contact.toContactEntity(conversationId, conversationUid)
    }

    paymentRepo.setSelectedContact(contactEntityToPass, "")
    paymentRepo.paymentFromState = PaymentRepo.PaymentFromState.FROM_CONTACTS
    eventPublisher.value = eventFactory.createNavigateToPayments()
}
