/*
 * Bundles the loaded reviews with flags for first-page loading, errors, next-page loading and
 * reaching the end of pagination.
 */
package com.lanvaria.ionicapp410897.ui.reviews

data class ReviewListState (
    val reviews: List<ReviewModel>,
    val isLoading: Boolean,
    val hasError: Boolean,
    val isLoadingNextPage: Boolean,
    val endOfPaginationReached: Boolean
)
