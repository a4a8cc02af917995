/*
 * Builds each next ContactFragmentViewState from the one before it, starting from
 * createInitialState. Every update uses the data class copy, so only the named fields change, all
 * others carry over and the previous object stays untouched. Callers must pass the latest state,
 * or changes made in between are dropped.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import com.lanvaria.ionicapp410897.entities.GeneralContactEntity

import javax.inject.Inject

class ContactFragmentViewStateFactory @Inject constructor() {

    fun createInitialState(): ContactFragmentViewState {
        return ContactFragmentViewState()
    }

    /**
     * Only isLoading and contacts change; hasError, search results and the paging flags keep their
     * previous values.
     */
    fun updateStateWithContacts(
            previousState: ContactFragmentViewState,
            contacts: List<GeneralContactEntity>
    ): ContactFragmentViewState {

        return previousState.copy(
                isLoading = false,
                contacts = contacts
        )
    }

    fun updateStateWithSearchedContacts(
            previousState: ContactFragmentViewState,
            contacts: List<GeneralContactEntity>
    ): ContactFragmentViewState {

        // This also resets hasError, and writes only searchResultContacts, so the main contacts
        // list is kept for when the search ends.
        return previousState.copy(
                isLoading = false,
                searchResultContacts = contacts,
                hasError = false
        )
    }

    fun updateStateWithError(
            previousState: ContactFragmentViewState
    ): ContactFragmentViewState {

        // The current lists are kept, so content already on screen stays alongside the error flag.
        return previousState.copy(
                isLoading = false,
                hasError = true
        )
    }

    fun updateStateWithLoadingNextPage(
            previousState: ContactFragmentViewState,
            isLoading: Boolean
    ): ContactFragmentViewState {
        return previousState.copy(
                isLoadingNextPage = isLoading
        )
    }

    fun updateStateWithEndOfPagination(
            previousState: ContactFragmentViewState
    ): ContactFragmentViewState {
        // Also clears isLoadingNextPage, so reaching the end needs no separate call to stop the
        // next-page indicator.
        return previousState.copy(
                endOfPagination = true,
                isLoadingNextPage = false
        )
    }

    fun updateStateWithLoadingSearch(
            previousState: ContactFragmentViewState,
            searchResultsLoading: Boolean,
            inSearchQuery: Boolean
    ): ContactFragmentViewState {
        return previousState.copy(
                searchResultsLoading = searchResultsLoading,
                inSearchQuery = inSearchQuery
        )
    }

    /**
     * uploadingCount defaults to 0, so a call that omits it resets the count instead of keeping
     * the old value.
     */
    fun updateStateWithUploadingCount(
            previousState: ContactFragmentViewState,
            showUploadingBar: Boolean,
            showUploadedBar: Boolean,
            uploadingCount: Int = 0
    ): ContactFragmentViewState {
        return previousState.copy(
                showUploadingBar = showUploadingBar,
                showUploadedBar = showUploadedBar,
                uploadingCount = uploadingCount
        )
    }

    fun updateStateWithCallWarningBannerVisibility(
            previousState: ContactFragmentViewState,
            callWarningBannerIsVisible: Boolean
    ): ContactFragmentViewState {
        return previousState.copy(
                callWarningBannerIsVisible = callWarningBannerIsVisible
        )
    }
}
