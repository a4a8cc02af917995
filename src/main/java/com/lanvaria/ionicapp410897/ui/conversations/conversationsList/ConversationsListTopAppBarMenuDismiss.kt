package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.compose.runtime.MutableState

/**
 * onDismissRequest callback that dismisses the menu popup.
 */
private class ConversationsListTopAppBarMenuDismiss(private val showMenu: MutableState<Boolean>) :
    () -> Unit {

    override fun invoke() {
        // Only hides the menu; no item is forwarded on dismissal.
        showMenu.value = false
    }
}
