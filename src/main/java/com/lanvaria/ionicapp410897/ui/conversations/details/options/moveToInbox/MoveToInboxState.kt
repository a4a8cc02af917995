/*
 * Screen state that starts out loading with nothing selected; inboxList has no default and must be
 * given.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.moveToInbox

data class MoveToInboxState(
    val isLoading: Boolean = true,
    val error: Boolean = false,
    val inboxList: List<MoveToInboxItemState>,
    val selectedInboxUid: String? = null
)
