/*
 * Immutable snapshot of the review detail screen, replaced as a whole through copies. The defaults
 * describe the screen before any data arrives: loading, no error, no review or user, replies
 * disallowed and template pagination treated as finished.
 */
package com.lanvaria.ionicapp410897.ui.reviews.detail

import com.lanvaria.ionicapp410897.entities.CurrentUserEntity
import com.lanvaria.ionicapp410897.ui.conversations.details.TemplatesUiState
import com.lanvaria.ionicapp410897.ui.reviews.ReviewModel

data class ReviewDetailState(
     val isLoading: Boolean = true,
     val isError: Boolean = false,
     val review: ReviewModel? = null,
     val templatesUiState: TemplatesUiState = TemplatesUiState(),
     val user: CurrentUserEntity? = null,
     val canRespondToReviews: Boolean = false,
     val endOfTemplatesPaginationReached: Boolean = true,
     val allowReplies: Boolean = false)
