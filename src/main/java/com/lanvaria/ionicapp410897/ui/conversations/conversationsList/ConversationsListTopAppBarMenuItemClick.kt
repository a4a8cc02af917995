package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.compose.runtime.MutableState
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.MenuItem

/**
 * onMenuItemClicked callback which closes the menu and forwards the clicked item.
 */
private class ConversationsListTopAppBarMenuItemClick(
    private val onMenuItemClicked: (MenuItem) -> Unit,
    private val showMenu: MutableState<Boolean>
) : (MenuItem) -> Unit {

    override fun invoke(menuItem: MenuItem) {
        // Closing before forwarding means the menu is already hidden even if onMenuItemClicked
        // throws.
        showMenu.value = false
        onMenuItemClicked(menuItem)
    }
}
