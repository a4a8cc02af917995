/*
 * Carries a conversation's uid, assigned user uid and insertion time, all nullable.
 */
package com.lanvaria.ionicapp410897.dto

data class ConversationData(
    val assignedUserUid: String?,
    val insertedAt: String?,
    val uid: String?
)
