/*
 * Models a conversation message and keeps the payload key names, parameter names, incoming-message
 * event name and channel-name builders that go with it.
 */
package com.lanvaria.ionicapp410897.entities

data class ConversationMessageEvent(
    val conversationId: String,
    val inboxUid: String,
    val locationUid: String,
    val message: String,
    val name: String
) {

    companion object {
        const val INBOX_UID_KEY = "inboxUid"
        const val MESSAGE_KEY = "message"
        const val LOCATION_UID_KEY = "locationUid"
        const val CONVERSATION_ID_KEY = "conversationId"
        const val NAME_KEY = "name"
        const val ERROR_KEY = "error"

        const val AUTH_PARAM_KEY = "authorization"
        const val ORG_UID_PARAM_KEY = "organization_uid"

        const val INCOMING_MESSAGE_EVENT_NAME = "message-incoming"

        /**
         * Builds the location channel name, so uid "abc" gives
         * "private-location-abc-conversations".
         */
        fun channelNameForLocation(locationUid: String): String {
            return "private-location-${locationUid}-conversations"
        }

        /**
         * Same pattern, with the organization uid in place of the location uid.
         */
        fun channelNameForOrganization(orgUid: String): String {
            return "private-organization-${orgUid}-conversations"
        }
    }

}
