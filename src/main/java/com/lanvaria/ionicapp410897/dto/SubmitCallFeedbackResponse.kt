/*
 * Wraps a nullable FeedbackResponse; as a plain class, it gets no data-class equality or copy.
 */
package com.lanvaria.ionicapp410897.dto

class SubmitCallFeedbackResponse(
    val data: FeedbackResponse?
)
