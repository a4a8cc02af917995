/*
 * Wraps a nullable user availability payload under the updateUserAvailability name.
 */
package com.lanvaria.ionicapp410897.common.dtos

data class UpdateAvailabilityDtoWrapper(
    val updateUserAvailability: UserAvailabilityDto?
)
