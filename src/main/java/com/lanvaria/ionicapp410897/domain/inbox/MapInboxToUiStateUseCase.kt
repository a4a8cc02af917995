/*
 * Turns an InboxState into the screen's InboxUiState. Flags are copied across unchanged, and the
 * location and do-not-disturb fields are packed into an InboxHeaderUiState. The item list is
 * ordered, filtered and tagged by the injected MapInboxItemsUseCase.
 */
package com.lanvaria.ionicapp410897.domain.inbox

import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.InboxHeaderUiState
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.InboxState
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.InboxUiState
import javax.inject.Inject

class MapInboxToUiStateUseCase @Inject constructor(
    private val mapInboxItemsUseCase: MapInboxItemsUseCase,
) {

    /**
     * Passing productFlags explicitly means the item mapper's default, which hides Teamchat items,
     * is not used here. The header arguments are positional, so their order must match
     * InboxHeaderUiState's constructor.
     */
    operator fun invoke(inboxState: InboxState): InboxUiState =
        InboxUiState(
            isLoading = inboxState.isLoading,
            isError = inboxState.isError,
            shouldShowDoNotDisturbDialog = inboxState.shouldShowDoNotDisturbDialog,
            showContactStatus = inboxState.showContactStatus,
            inboxHeaderUiState = InboxHeaderUiState(
                inboxState.hasMultipleLocations,
                inboxState.currentLocation,
                inboxState.isDndEnabled,
            ),
            inboxItemUiState = mapInboxItemsUseCase(
                inboxState.inboxItemList,
                inboxState.permissions,
                inboxState.productFlags
            )
        )
}
