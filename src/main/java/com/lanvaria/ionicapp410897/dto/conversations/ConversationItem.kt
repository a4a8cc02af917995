/*
 * Holds a conversation entry's uid, contact, last item and location, all optional.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class ConversationItem(
    val uid: String?,
    val contact: Contact?,
    val lastItem: LastItem?,
    val location: Location?,
)
