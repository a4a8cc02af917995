/*
 * Holds six independent flags, all false by default, describing which blocking content and dialogs
 * a conversation shows.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

data class BlockedState(
    val blockedUserState: Boolean = false,
    val showBlockedContent: Boolean = false,
    val shouldBlockForAttestation: Boolean = false,
    val show10DlcError: Boolean = false,
    val showSocialMediaBlock: Boolean = false,
    val showBlockDialog: Boolean = false
)
