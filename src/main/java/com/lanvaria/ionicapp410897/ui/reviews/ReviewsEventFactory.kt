/*
 * Wraps each reviews-screen event constructor in an injectable factory method, each passing its
 * arguments straight through to the event it returns.
 */
package com.lanvaria.ionicapp410897.ui.reviews

import javax.inject.Inject

class ReviewsEventFactory @Inject constructor() {
    fun createNavigateToReviewDetailEvent(review: ReviewModel) = NavigateToReviewDetailEvent(review)
    fun createOpenBrowserEvent(url: String) = OpenBrowserEvent(url)
    fun createNavigationNewMessageForReview() = NavigateToNewMessageForReview()
    /**
     * Only the location uid may be null.
     */
    fun createNavigateToShareReviewEvent(authorName: String, rating: Int, text: String, locationUid: String?) =
        NavigateToShareReviewEvent(authorName, rating, text, locationUid)
}
