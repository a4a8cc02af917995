package com.lanvaria.ionicapp410897.dto

/**
 * Has one required flag, hasViewedBottomNavFtux, plus optional key, message, response, status and
 * title texts.
 */
data class UserFeatureFlagsDto(
    val hasViewedBottomNavFtux: Boolean,
    val key: String?,
    val message: String?,
    val response: String?,
    val status: String?,
    val title: String?
)
