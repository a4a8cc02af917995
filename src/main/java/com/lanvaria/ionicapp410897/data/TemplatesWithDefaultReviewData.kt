/*
 * Pairs the default review-invite template UIDs with the template list; either may be null.
 */
package com.lanvaria.ionicapp410897.data

data class TemplatesWithDefaultReviewData(
    val defaultReviewInviteTemplateUids: DefaultReviewInviteTemplateUidsData?,
    val templates: List<TemplateDto>?
)
