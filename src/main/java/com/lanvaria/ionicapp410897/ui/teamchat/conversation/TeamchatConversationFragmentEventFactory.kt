/*
 * Creates the one-shot events the conversation screen sends, with one function per event type, and
 * its @Inject constructor lets callers take it as a dependency instead of building events
 * themselves.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import javax.inject.Inject

class TeamchatConversationFragmentEventFactory @Inject constructor() {
    fun createOnSendMessageErrorEvent() = OnSendMessageErrorEvent()

    /**
     * The media URL may be null, but the media name (its type) is always required.
     */
    fun createOnNavigateToFullScreenMediaEvent(mediaUrl: String?, mediaName: String) = OnNavigateToFullScreenMediaEvent(mediaUrl, mediaName)

    fun createOnNavigateToDetailsPage() = OnNavigateToDetails()

    fun createOnOpenImageGalleryEvent() = OnOpenImageGalleryEvent()

    /**
     * Unlike the uid parameters in the Directions factories, this one is a non-null String.
     */
    fun createOnNavigateToConversationEvent(conversationUid: String) = OnNavigateToConversationEvent(conversationUid)

    fun createOnNavigateToReviewEvent(reviewUid: String) = OnNavigateToReviewEvent(reviewUid)

    fun createOnMarkChatAsUnreadErrorEvent() = OnMarkChatAsUnreadErrorEvent()

}
