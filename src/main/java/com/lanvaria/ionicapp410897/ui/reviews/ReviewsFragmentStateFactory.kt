/*
 * Builds each ReviewsFragmentViewState for the reviews screen by copying the previous state, never
 * mutating it. The "your" and "all" lists sit side by side, and each list update picks one of them
 * through ReviewType, so the other list is carried over untouched. Start with createInitialState,
 * then pass each returned state into the next update call.
 */
package com.lanvaria.ionicapp410897.ui.reviews

import javax.inject.Inject

/**
 * Creates a new view state with modifications applied
 */
class ReviewsFragmentStateFactory @Inject constructor() {

    /**
     * Both lists start empty, loading and error-free, so the screen shows loading until
     * updateStateWithReviews or updateStateWithError clears isLoading for that list.
     */
    fun createInitialState(): ReviewsFragmentViewState {
        return ReviewsFragmentViewState(
            yourReviewsState = ReviewListState(
                reviews = emptyList(), isLoading = true, hasError = false, isLoadingNextPage = false, endOfPaginationReached = false
            ),
            allReviewsState = ReviewListState(
                reviews = emptyList(), isLoading = true, hasError = false, isLoadingNextPage = false, endOfPaginationReached = false
            )
        )
    }

    /**
     * The given list replaces the stored one instead of being appended, so pass the full list
     * gathered so far; hasError and isLoadingNextPage keep their previous values.
     */
    fun updateStateWithReviews(
        previousState: ReviewsFragmentViewState,
        reviews: List<ReviewModel>,
        endOfPaginationReached: Boolean,
        type: ReviewType
    ): ReviewsFragmentViewState {
        return when (type) {
            // Only this list is sorted, newest publishDate first: reviews dated 3 and 7 come out
            // as 7, 3. The ALL branch keeps the order it is given.
            ReviewType.YOUR -> {
                previousState.copy(
                    yourReviewsState =
                    previousState.yourReviewsState.copy(
                        reviews = reviews.sortedByDescending { it.publishDate },
                        endOfPaginationReached = endOfPaginationReached,
                        isLoading = false
                    )
                )
            }
            ReviewType.ALL -> {
                previousState.copy(
                    allReviewsState =
                    previousState.allReviewsState.copy(
                        reviews = reviews,
                        endOfPaginationReached = endOfPaginationReached,
                        isLoading = false
                    )
                )
            }
        }
    }

    /**
     * Stored reviews stay in place, so earlier results remain while hasError is raised and loading
     * stops for this list only.
     */
    fun updateStateWithError(
        previousState: ReviewsFragmentViewState,
        type: ReviewType
    ): ReviewsFragmentViewState {
        return when (type) {
            ReviewType.YOUR -> {
                previousState.copy(
                    yourReviewsState =
                    previousState.yourReviewsState.copy(
                        hasError = true,
                        isLoading = false
                    )
                )
            }
            ReviewType.ALL -> {
                previousState.copy(
                    allReviewsState =
                    previousState.allReviewsState.copy(
                        hasError = true,
                        isLoading = false
                    )
                )
            }
        }
    }

    /**
     * Changes only isLoadingNextPage; reviews, isLoading and hasError are left as they are.
     */
    fun updateStateWithLoadingNextPage(
        previousState: ReviewsFragmentViewState,
        loading: Boolean,
        type: ReviewType
    ): ReviewsFragmentViewState {
        return when (type) {
            ReviewType.YOUR -> {
                previousState.copy(
                    yourReviewsState = previousState.yourReviewsState.copy(isLoadingNextPage = loading)
                )
            }
            ReviewType.ALL -> {
                previousState.copy(
                    allReviewsState = previousState.allReviewsState.copy(isLoadingNextPage = loading)
                )
            }
        }
    }

    fun updateStateWithNecessaryPermissions(
        previousState: ReviewsFragmentViewState,
        showRequestReviewButton: Boolean,
        hasAnyConversationPermission: Boolean
    ): ReviewsFragmentViewState {
        return previousState.copy(
            showRequestReviewButton = showRequestReviewButton,
            hasAnyConversationPermission = hasAnyConversationPermission,
        )
    }

    /**
     * A visible banner turns showFab off in the view state.
     */
    fun updateWithCallWarningBannerVisibility(
        previousState: ReviewsFragmentViewState,
        callWarningBannerIsVisible: Boolean,
    ): ReviewsFragmentViewState {
        return previousState.copy(
            callWarningBannerIsVisible = callWarningBannerIsVisible
        )
    }

}
