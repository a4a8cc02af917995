/*
 * Builds the next immutable ScheduledMessagesModel from the previous one. Each method returns a
 * copy with a few fields changed and leaves all other fields as they were. For paging,
 * updateStateWithLoadingNextPage sets the next-page flag and updateStateWithScheduledMessages adds
 * the page and clears that flag.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages

import javax.inject.Inject

class ScheduledMessagesModelFactory @Inject constructor() {
    /**
     * The messages and cursor stay as they were, so a failed load leaves the list already loaded.
     */
    fun updateStateWithError(previousModel: ScheduledMessagesModel): ScheduledMessagesModel =
        previousModel.copy(isLoading = false, isError = true)

    fun updateStateWithScheduledMessages(
        previousModel: ScheduledMessagesModel,
        scheduledMessages: List<ScheduledMessageModel>,
        nextCursor: String?,
        isFirstPage: Boolean = false,
    ): ScheduledMessagesModel {
        // A first page replaces the list and later pages are appended. For example, 20 held
        // messages plus 20 new ones give 40 before removing duplicates.
        val allMessages = if (isFirstPage) {
            scheduledMessages
        } else {
            previousModel.scheduledMessages + scheduledMessages
        }
        // distinctBy keeps the first message for each uid, so an already held copy wins over a
        // repeat in the new page. A null cursor marks the end of paging.
        return previousModel.copy(
            isLoading = false,
            isError = false,
            scheduledMessages = allMessages.distinctBy { it.uid },
            nextCursor = nextCursor,
            endOfPaginationReached = nextCursor == null,
            isLoadingNextPage = false,
        )
    }

    fun updateStateWithAddedScheduledMessages(
        previousModel: ScheduledMessagesModel,
        deletingScheduledMessageUid: String,
    ): ScheduledMessagesModel {
        // Copies into a new list so the previous model's list is not changed. Adding a uid that is
        // already present stores it twice.
        val arrayList = ArrayList(previousModel.deleteScheduledMessages)
        arrayList.add(deletingScheduledMessageUid)
        return previousModel.copy(deleteScheduledMessages = arrayList)
    }

    fun updateStateWithRemovedScheduledMessages(
        previousModel: ScheduledMessagesModel,
        deletingScheduledMessageUid: String,
    ): ScheduledMessagesModel {
        // Drops every occurrence of the uid. A uid that is not in the list leaves the contents
        // unchanged.
        val arrayList = ArrayList(previousModel.deleteScheduledMessages.filter {
            it != deletingScheduledMessageUid
        })
        return previousModel.copy(deleteScheduledMessages = arrayList)
    }
    /**
     * Only isLoading changes, and isError keeps its previous value.
     */
    fun updateStateWithLoading(
        previousModel: ScheduledMessagesModel,
        loading: Boolean
    ): ScheduledMessagesModel = previousModel.copy(isLoading = loading)

    fun updateStateWithLocationUids(
        previousModel: ScheduledMessagesModel,
        locationUids: List<String>
    ): ScheduledMessagesModel =
        previousModel.copy(locationUids = locationUids)

    fun updateStateWithLoadingNextPage(previousModel: ScheduledMessagesModel): ScheduledMessagesModel =
        previousModel.copy(isLoadingNextPage = true)

    /**
     * nextCursor is left as it was.
     */
    fun updateStateWithEndOfPaginationReached(previousModel: ScheduledMessagesModel): ScheduledMessagesModel =
        previousModel.copy(endOfPaginationReached = true)

    fun updateStateWithPermissions(
        previousState: ScheduledMessagesModel,
        showNewMessageButton: Boolean
    ): ScheduledMessagesModel =
        previousState.copy(showNewMessageButton = showNewMessageButton)
}
