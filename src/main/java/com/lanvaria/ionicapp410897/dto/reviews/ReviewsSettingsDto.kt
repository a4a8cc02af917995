/*
 * Lists the configured review sites; the list itself may be null.
 */
package com.lanvaria.ionicapp410897.dto.reviews

data class ReviewsSettingsDto(val configuredSites: List<ConfiguredReviewSiteDto>?)
