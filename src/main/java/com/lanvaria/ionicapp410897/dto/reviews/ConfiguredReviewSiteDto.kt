/*
 * Ties a review site key to an external id and a location uid, and any of the three may be null.
 */
package com.lanvaria.ionicapp410897.dto.reviews

data class ConfiguredReviewSiteDto(
    val externalId: String?,
    val key: String?,
    val locationUid: String?
)
