package com.lanvaria.ionicapp410897.ui.teamchat.conversationsList

import javax.inject.Inject

/**
 * Factory for creating UI events for the Teamchat Conversations List screen.
 */
class TeamchatConversationsListFragmentEventFactory @Inject constructor() {

  /**
   * Creates a UI event for a conversation being clicked.
   *
   * @param conversationUid The UID of the clicked conversation
   */
  public fun createOnConversationClickedEvent(
    conversationUid: String,
  ): OnConversationClickedEvent = OnConversationClickedEvent(
    conversationUid,
  )

  /**
   * Creates a UI event for the new teamchat action being clicked.
   */
  public fun createOnNewTeamchatClickedEvent(): OnNewTeamchatClickedEvent {
    // The event carries no data, so each click gets a fresh instance with no arguments.
    return OnNewTeamchatClickedEvent()
  }
}
