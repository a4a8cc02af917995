/*
 * Wraps a view model as a Function1 that calls onMenuItemClicked with the given MenuItem, carrying
 * arity 1 plus the member's name and JVM signature.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.MenuItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MenuItemClickReferenceAlt(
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
     * The receiver is the view model passed to the constructor.
     */
    override fun invoke(p0: MenuItem) {
        (receiver as ConversationsListViewModel).onMenuItemClicked(p0)
    }
}
