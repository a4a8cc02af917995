/*
 * Turns a previous ReviewDetailState into the next one, one event at a time, using copy so that
 * every field an event does not touch carries over. The reply permission is derived from the
 * review and from the earlier canRespondToReviews flag. For that reason the permission update has
 * to be applied before the review arrives. Template results are split into favorites and others,
 * and template search moves between a searching flag and a results list.
 */
package com.lanvaria.ionicapp410897.ui.reviews.detail

import com.lanvaria.ionicapp410897.entities.CurrentUserEntity
import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.TemplateUiModel
import com.lanvaria.ionicapp410897.ui.reviews.ReviewModel
import javax.inject.Inject

class ReviewDetailStateFactory @Inject constructor() {

    fun createInitialState() = ReviewDetailState()

    // Replies are only allowed on unanswered Google or Facebook reviews when the user may respond
    fun updateStateWithReview(previousState: ReviewDetailState, review: ReviewModel) =
        previousState.copy(
            isLoading = false,
            review = review,
            allowReplies = (review.siteName == "google" || review.siteName == "facebook") && review.responses.isEmpty() && previousState.canRespondToReviews
        )

    /**
     * Keeps any review, user and templates already held. No method here sets isError back to
     * false.
     */
    fun updateStateWithError(previousState: ReviewDetailState) =
        previousState.copy(
            isLoading = false,
            isError = true,
        )

    fun updateStateWithTemplates(
        previousState: ReviewDetailState,
        templates: List<TemplateUiModel>
    ): ReviewDetailState {
        // partition keeps the input order within each group, so [A fav, B, C fav] gives favorites
        // [A, C] and others [B].
        val (favorites, nonFavorites) = templates.partition { it.isFavorite }

        // sortedBy is stable and false sorts before true, so [A fav, B, C fav] becomes [B, A, C],
        // with non-favorites first. Both the screen and template loading flags are cleared.
        return previousState.copy(
            isLoading = false,
            templatesUiState = previousState.templatesUiState.copy(
                allUnfilteredTemplates = templates.sortedBy { it.isFavorite },
                otherTemplates = nonFavorites,
                favoriteTemplates = favorites,
                isLoading = false
            )
        )
    }

    /**
     * Only the flag changes, and earlier searchedTemplates stay visible until
     * updateStateWithSearchedTemplates replaces them.
     */
    fun updateStateWithSearchingTemplates(
        previousState: ReviewDetailState
    ): ReviewDetailState {
        return previousState.copy(
            templatesUiState = previousState.templatesUiState.copy(
                isSearching = true
            )
        )
    }

    fun updateStateWithSearchedTemplates(
        previousState: ReviewDetailState,
        searchResults: List<TemplateUiModel>
    ): ReviewDetailState {
        return previousState.copy(
            templatesUiState = previousState.templatesUiState.copy(
                searchedTemplates = searchResults,
                isSearching = false,
            )
        )
    }

    /**
     * Affects only the screen-level flag and leaves templatesUiState.isLoading unchanged.
     */
    fun updateStateWithLoading(previousState: ReviewDetailState, isLoading: Boolean) =
        previousState.copy(isLoading = isLoading)

    /**
     * Clears loading even if the review has not arrived yet.
     */
    fun updateStateWithUser(previousState: ReviewDetailState, user: CurrentUserEntity) =
        previousState.copy(
            isLoading = false,
            user = user,
        )

    /**
     * Has the same effect as updateStateWithLoading, setting only the screen-level isLoading.
     */
    fun updateStateWithLoadingNextPage(
        previousState: ReviewDetailState,
        isLoading: Boolean
    ): ReviewDetailState {
        return previousState.copy(
            isLoading = isLoading
        )
    }

    /**
     * The state starts with this flag set to true, so it reads as finished until an update says
     * otherwise.
     */
    fun updateStateWithEndOfPagination(
        previousState: ReviewDetailState,
        endOfPaginationReached: Boolean
    ): ReviewDetailState {
        return previousState.copy(
            endOfTemplatesPaginationReached = endOfPaginationReached
        )
    }

    /**
     * allowReplies is not recomputed here, so a change after the review has loaded does not affect
     * whether replies are allowed.
     */
    fun updateWithCanRespondToReviews(
        previousState: ReviewDetailState,
        canRespondToReviews: Boolean
    ): ReviewDetailState {
        return previousState.copy(
            canRespondToReviews = canRespondToReviews
        )
    }
}
