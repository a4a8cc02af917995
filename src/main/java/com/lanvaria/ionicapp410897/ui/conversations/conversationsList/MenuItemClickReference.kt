/*
 * A one-argument function object bound to a view model that forwards each MenuItem to its
 * onMenuItemClicked; the name and signature strings identify that member.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.MenuItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MenuItemClickReference(
    viewModel: ConversationsListViewModel
) : FunctionReferenceImpl(
    1,
    viewModel,
    ConversationsListViewModel::class.java,
    "onMenuItemClicked",
    "onMenuItemClicked(Lcom/lanvaria/ionicapp410897/ui/conversations/conversationsList/viewState/MenuItem;)V",
    0
), Function1<MenuItem, Unit> {

    /**
     * Casts the stored receiver back to the view model before calling it.
     */
    override fun invoke(p0: MenuItem) {
        (receiver as ConversationsListViewModel).onMenuItemClicked(p0)
    }
}
