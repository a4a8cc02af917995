/*
 * Immutable screen state with one ReviewListState per review list, plus three flags that default
 * to false.
 */
package com.lanvaria.ionicapp410897.ui.reviews

data class ReviewsFragmentViewState(
    val yourReviewsState: ReviewListState,
    val allReviewsState: ReviewListState,
    val showRequestReviewButton: Boolean = false,
    val hasAnyConversationPermission: Boolean = false,
    val callWarningBannerIsVisible : Boolean = false,
) {
    /**
     * Computed once at construction: true only when the button is allowed and the banner is
     * hidden.
     */
    val showFab = (showRequestReviewButton) && !callWarningBannerIsVisible
}
