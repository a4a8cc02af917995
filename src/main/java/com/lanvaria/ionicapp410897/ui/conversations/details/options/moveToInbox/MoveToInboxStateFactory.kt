/*
 * Builds immutable MoveToInboxState snapshots for the move-to-inbox screen: a loading state first,
 * then the fetched inbox rows, then per-row loading after a pick, and a rollback on failure. Each
 * update copies the previous state, so fields a method does not name carry over.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.moveToInbox

import com.lanvaria.ionicapp410897.domain.InboxItem
import javax.inject.Inject

class MoveToInboxStateFactory @Inject constructor(){

    fun createLoadingState() =
        MoveToInboxState(
            isLoading = true,
            inboxList = listOf()
        )

    fun updateStateWithInboxes(
        previousState: MoveToInboxState,
        inboxes: List<InboxItem>,
        selectedInboxUid: String?
    ) =
        previousState.copy(
            isLoading = false,
            inboxList = inboxes.map {
                // A null inbox name becomes an empty title, and a row is selected only when its
                // uid equals selectedInboxUid, so a null uid selects no row.
                MoveToInboxItemState(
                    uid = it.uid,
                    title = it.name ?: "",
                    isSelected = it.uid == selectedInboxUid
                )
            },
            selectedInboxUid = selectedInboxUid
        )

    fun updateStateWithNewSelectedInbox(
        previousState: MoveToInboxState,
        selectedInboxUid: String
    ) =
        previousState.copy(
            inboxList = previousState.inboxList.map {
                // Every selection is cleared and only the clicked row shows loading.
                // selectedInboxUid is left unchanged so that an error can restore it.
                it.copy(
                    isSelected = false,
                    isLoading = it.uid == selectedInboxUid
                )
            }
        )

    fun updateStateWithError(
        previousState: MoveToInboxState,
        error: Exception?
    ) =
        previousState.copy(
            isLoading = false,
            error = error != null,
            inboxList = previousState.inboxList.map {
                // Rows get back the selection held in selectedInboxUid. The error flag is true
                // only for a non-null exception.
                it.copy(
                    isSelected = it.uid == previousState.selectedInboxUid,
                    isLoading = false
                )
            }
        )
}
