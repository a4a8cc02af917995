/*
 * Creates the three events the new-message screen emits, passing every argument straight through
 * unchanged, so callers can get them from an injected object.
 */
package com.lanvaria.ionicapp410897.ui.conversations.newMessage

import com.lanvaria.ionicapp410897.entities.ContactEntity
import javax.inject.Inject

class NewMessageFragmentEventFactory @Inject constructor() {
  /**
   * Neither id is checked, so both may reach the event as null.
   */
  fun createNavigateToConversationEvent(
    conversationId: String?,
    conversationUid: String?,
    fromReviews: Boolean
  ): NavigateToConversationEvent {
    return NavigateToConversationEvent(conversationId, conversationUid, fromReviews)
  }

  fun createNavigateToNewConversationEvent(
    contact: ContactEntity,
    fromReviews: Boolean
  ): NavigateToNewConversationEvent {
    return NavigateToNewConversationEvent(contact, fromReviews)
  }

  /**
   * The entered text and the flag are copied as given, with no trimming or empty check.
   */
  fun createOnClickEventNewContact(
    text: String,
    isFromReviews: Boolean
  ): CreateOnClickEventNewContact {
    return CreateOnClickEventNewContact(text, isFromReviews)
  }
}
