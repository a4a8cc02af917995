/*
 * Turns each outcome of the conversation detail view into a new event object, one factory method
 * per event type, so callers never construct events directly. The only state is the injected
 * PhonesIntentFactory, which the four call-screen events receive here instead of from the caller.
 * Each method only hands its inputs to the event's constructor, without validating or transforming
 * them; createNavigateToMoveToInbox is the one method that changes the argument order on the way.
 * Methods marked internal are visible only within the module.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.domain.conversations.MediaMessageType
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import javax.inject.Inject

/**
 * Holds no mutable state, so one injected instance can serve any number of calls in any order, and
 * each call constructs a separate event.
 */
class ConversationDetailFragmentEventFactory @Inject constructor(
    private val phonesIntentFactory: PhonesIntentFactory
) {

    /**
     * The phone number is passed as given, with no formatting or check for blank input.
     */
    internal fun placeCallFromNativeDialer(phoneNumber: String): OnNavigateCallFromNativeDialer {
        return OnNavigateCallFromNativeDialer(phoneNumber)
    }

    fun createOnNavigateBackEvent(): OnBackPressed {
        return OnBackPressed()
    }

    internal fun createOnNavigateBackEventWithToast(message: String): OnNavigateBackWithToast {
        return OnNavigateBackWithToast(message)
    }

    internal fun createOnNavigateBackToInboxEventWithToast(message: String): OnNavigateBackToInboxWithToast {
        return OnNavigateBackToInboxWithToast(message)
    }

    internal fun createOnNavigateBackToReviewsEventWithToast(message: String): OnNavigateBackToReviewsWithToast {
        return OnNavigateBackToReviewsWithToast(message)
    }

    internal fun createOnNavigateBackPastNewMessageFlowEvent(): OnNavigateBackPastNewMessageFlowEvent {
        return OnNavigateBackPastNewMessageFlowEvent()
    }

    internal fun createOnErrorUpdatingStatusEvent(): OnErrorUpdatingStatusEvent {
        return OnErrorUpdatingStatusEvent()
    }

    internal fun createOnClickGetImageFromGalleryEvent(): OnClickGetImageFromGalleryEvent {
        return OnClickGetImageFromGalleryEvent()
    }

    fun createNavigateToFieldsScreenEvent(): NavigateToFieldsScreenEvent {
        return NavigateToFieldsScreenEvent()
    }

    fun navigateToContactSupportEvent(): NavigateToContactSupportEvent {
        return NavigateToContactSupportEvent()
    }

    /**
     * The contact name and phone number are required, while location and conversationUid may be
     * null. All five values go to the event's constructor by position in this same order.
     */
    fun createNavigateToCallDetailsEvent(
        message: MessageUiModel.Call,
        location: LocationModel?,
        contactName: String,
        conversationUid: String?,
        phoneNumber: String,
    ): NavigateToCallDetailsEvent {
        return NavigateToCallDetailsEvent(
            message,
            location,
            contactName,
            conversationUid,
            phoneNumber
        )
    }

    /**
     * All four values are non-null and are forwarded by position in the order they are declared
     * here.
     */
    fun createNavigateToFullscreenMediaEvent(
        uid: String,
        contactName: String,
        conversationUid: String,
        endOfPaginationReached: Boolean
    ): NavigateToFullscreenMediaEvent {
        return NavigateToFullscreenMediaEvent(
            uid,
            contactName,
            conversationUid,
            endOfPaginationReached
        )
    }

    /**
     * Only mediaType and contactName are required; the URL, user name and avatar URL may each be
     * null and are forwarded unchanged.
     */
    fun createNavigateToFullscreenInstagramStoryEvent(
        mediaUrl: String?,
        mediaType: MediaMessageType,
        contactName: String,
        userName: String?,
        userAvatarUrl: String?
    ): NavigateToFullscreenInstagramStoryEvent {
        return NavigateToFullscreenInstagramStoryEvent(
            mediaUrl,
            mediaType,
            contactName,
            userName,
            userAvatarUrl
        )
    }

    fun createNavigateToAssignTo(
        conversationId: String,
        assignedUserUid: String,
        locationUid: String?
    ): NavigateToAssignTo {
        return NavigateToAssignTo(conversationId, assignedUserUid, locationUid)
    }

    fun createNavigateToNotes(
        noteLocationUid: String,
        channelType: String,
        channelUniqueId: String,
        sender: String
    ): NavigateToNotes {
        return NavigateToNotes(noteLocationUid, channelType, channelUniqueId, sender)
    }

    fun createNavigateToPayments(): NavigateToPaymentFragmentEvent {
        return NavigateToPaymentFragmentEvent()
    }

    internal fun createOnNavigateToReviewDetailEvent(reviewUid: String): OnNavigateToReviewDetailEvent {
        return OnNavigateToReviewDetailEvent(reviewUid)
    }

    /**
     * Both uids may be null and are forwarded unchanged.
     */
    internal fun createNavigateToContactProfile(
        conversationUid: String?,
        contactUid: String?
    ) = OnNavigateToContactProfile(conversationUid, contactUid)

    fun createNavigateToTransferToLocationEvent(
        conversationId: String,
        locationUid: String?
    ) = NavigateToTransferToLocationEvent(conversationId, locationUid)

    /**
     * The parameter order differs from the event's constructor: conversationUid is last here but
     * second there, so the constructor receives conversationId, conversationUid, locationUid,
     * inboxUid in that order. Any change to either signature must keep this mapping, because the
     * arguments are all Strings and a swap would still compile.
     */
    fun createNavigateToMoveToInbox(
        conversationId: String,
        locationUid: String,
        inboxUid: String?,
        conversationUid: String
    ) = NavigateToMoveToInbox(conversationId, conversationUid, locationUid, inboxUid)

    /**
     * This event gets the same injected PhonesIntentFactory as the events from
     * createOnNavigateToIncomingCallEvent, createNavigateToActiveCall and
     * createNavigateToIncomingCall, so all four share one factory instance.
     */
    internal fun createOnNavigateToActiveCallEvent() = OnNavigateToActiveCallEvent(phonesIntentFactory)

    internal fun createOnNavigateToIncomingCallEvent() = OnNavigateToIncomingCallEvent(phonesIntentFactory)

    fun createCallContactEvent(contact: GeneralContactEntity, location: LocationModel) =
        CallContactEvent(contact, location)

    fun createCannotCallContactEvent() = CannotCallContactEvent()

    fun hideKeyboardEvent() = HideKeyboard()

    internal fun createNavigateToScheduledMessages() = OnNavigateToScheduledMessages()

    fun showErrorToastEvent(message: String) = ShowErrorToastEvent(message)

    /**
     * The voiceEnabled flag is carried alongside the number and name; this method does not decide
     * its value.
     */
    fun createNavigateToPhones(phoneNumber: String, voiceEnabled: Boolean, name: String) = NavigateToPhones(phoneNumber, voiceEnabled, name)

    fun createNavigateToActiveCall() = NavigateToActiveCall(phonesIntentFactory)

    fun createNavigateToIncomingCall() = NavigateToIncomingCall(phonesIntentFactory)

    /**
     * Only the phone number is carried, and nothing here checks or counts any limit.
     */
    fun createNavigateToFreemiumLimitHitDialogEvent(phoneNumber: String) = NavigateToFreemiumLimitHitDialogEvent(phoneNumber)

    internal fun createOpenNativeDialerEvent(phoneNumber: String) = OpenNativeDialerEvent(phoneNumber)

    /**
     * The errorCount is forwarded as given, and a zero or negative count is not rejected here.
     */
    fun createErrorSendingAttachmentsEvent(errorCount: Int) = ErrorSendingAttachmentsEvent(errorCount)

    fun createOnNavigateToLeadDetailsEvent(uid: String, contactName: String?) = OnNavigateToLeadDetailsEvent(uid, contactName)

    fun createOpenUrlEvent(url: String) = OpenUrlEvent(url)
}
