/*
 * Outer wrapper whose nullable data field holds the templates and default review UIDs.
 */
package com.lanvaria.ionicapp410897.data

data class TemplatesWithDefaultReviewResponse(
    val data: TemplatesWithDefaultReviewData?
)
