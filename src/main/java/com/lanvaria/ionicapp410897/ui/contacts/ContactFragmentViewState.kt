/*
 * Immutable snapshot the contacts screen renders: contact and search lists plus loading, error,
 * paging, search, upload and banner flags. Every field has a default, so a no-argument instance is
 * the starting state.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import com.lanvaria.ionicapp410897.entities.GeneralContactEntity

/**
 * showFab is computed in the body, not passed in, so every copy() recomputes it from
 * callWarningBannerIsVisible and it can never be set separately.
 */
data class ContactFragmentViewState(
        val isLoading: Boolean = true,
        val contacts: List<GeneralContactEntity> = emptyList(),
        val searchResultContacts: List<GeneralContactEntity> = emptyList(),
        val hasError: Boolean = false,
        val endOfPagination: Boolean = false,
        val isLoadingNextPage: Boolean = false,
        val searchResultsLoading: Boolean = false,
        val inSearchQuery: Boolean = false,
        val showUploadingBar: Boolean = false,
        val showUploadedBar: Boolean = false,
        val uploadingCount: Int = 0,
        val callWarningBannerIsVisible: Boolean = false,
        val shouldShowAddContactsFromPhoneButton: Boolean = true,
        val shouldDisplayAllContactsButton: Boolean = true,
        val listTitle: String? = null
) {
    // the FAB is hidden when the Call Warning Banner is being displayed
    val showFab = !callWarningBannerIsVisible
}
