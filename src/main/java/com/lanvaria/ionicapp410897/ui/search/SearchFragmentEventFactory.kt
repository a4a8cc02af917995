/*
 * Constructs each search UI event from the identifiers or contact passed in; it holds no state, so
 * every call returns a new event object.
 */
package com.lanvaria.ionicapp410897.ui.search

import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import javax.inject.Inject

class SearchFragmentEventFactory @Inject constructor() {

    fun createOnConversationClickEvent(conversationId: String?, conversationUid: String?) =
        OnConversationClickEvent(conversationId, conversationUid)

    fun createOnMessageClickedEvent(messageUid: String?, conversationUid: String) =
        OnMessageClickedEvent(messageUid, conversationUid)

    fun createOnContactClickEvent(contact: GeneralContactEntity) =
        OnContactClickEvent(contact)

    fun createShowBlankSearchToastEvent() = ShowBlankSearchToastEvent()

}
