/*
 * Immutable flags for the conversation detail flow, all false by default; change them through
 * copy.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

data class NavigationState(
    val hasSentMessage: Boolean = false,
    val isNewContact: Boolean = false,
    val isNewMessageFlow: Boolean = false,
    val returnBackAfterSending: Boolean = false,
    val isFromReviews: Boolean = false
)
