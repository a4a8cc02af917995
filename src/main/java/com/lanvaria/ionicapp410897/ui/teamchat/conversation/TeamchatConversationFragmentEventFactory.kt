package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import javax.inject.Inject

/**
 * Has no state. Each call returns a new event instance.
 */
class TeamchatConversationFragmentEventFactory @Inject constructor() {
    fun createOnSendMessageErrorEvent() = OnSendMessageErrorEvent()

    /**
     * The media URL may be null, but the media type is always required.
     */
    fun createOnNavigateToFullScreenMediaEvent(mediaUrl: String?, mediaType: String) = OnNavigateToFullScreenMediaEvent(mediaUrl, mediaType)

    fun createOnNavigateToDetailsPage() = OnNavigateToDetails()

    fun createOnOpenImageGalleryEvent() = OnOpenImageGalleryEvent()

    fun createOnNavigateToConversationEvent(conversationId: String) = OnNavigateToConversationEvent(conversationId)

    fun createOnNavigateToReviewEvent(reviewUid: String) = OnNavigateToReviewEvent(reviewUid)

    fun createOnMarkChatAsUnreadErrorEvent() = OnMarkChatAsUnreadErrorEvent()

}
