/*
 * Carries a nullable default template uid alongside a nullable __typename field.
 */
package com.lanvaria.ionicapp410897.data

data class DefaultReviewInviteTemplateUidsData(
    val __typename: String?,
    val defaultTemplateUid: String?,
)
