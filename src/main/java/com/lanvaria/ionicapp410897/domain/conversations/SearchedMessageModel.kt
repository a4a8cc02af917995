/*
 * Holds the display fields of one searched message, with highlights as index ranges into text.
 */
package com.lanvaria.ionicapp410897.domain.conversations

data class SearchedMessageModel(
    val uid: String?,
    val text: String,
    val name: String?,
    val channelUniqueIdentifier: String?,
    val conversationUid: String,
    val formattedDate: String?,
    val avatarUrl: String?,
    val highlights: List<IntRange>,
    val locationName: String?
)
