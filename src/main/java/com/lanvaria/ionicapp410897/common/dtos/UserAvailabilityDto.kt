/*
 * Pairs a user uid with a non-null availability flag.
 */
package com.lanvaria.ionicapp410897.common.dtos

data class UserAvailabilityDto(
    val isAvailable: Boolean,
    val userUid: String
)
