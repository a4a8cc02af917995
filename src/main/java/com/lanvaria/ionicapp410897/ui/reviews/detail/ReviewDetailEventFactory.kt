/*
 * Injectable factory for review detail navigation events that passes its arguments straight to the
 * event constructors. Creating an event navigates nowhere; navigation happens only when its
 * doExecute runs.
 */
package com.lanvaria.ionicapp410897.ui.reviews.detail

import javax.inject.Inject

class ReviewDetailEventFactory @Inject constructor() {

    fun createOnNavigateBackEvent(createdReviewResponse: Boolean): OnBackPressedInReviewDetail {
        return OnBackPressedInReviewDetail(createdReviewResponse)
    }

    fun createNavigateToShareReviewEvent(
        authorName: String,
        rating: Int,
        text: String,
        locationUid: String?
    ): NavigateToShareReviewEvent {
        return NavigateToShareReviewEvent(
            authorName = authorName,
            rating = rating,
            text = text,
            locationUid = locationUid
        )
    }

}
