/*
 * A plain class, not a data class, so it has no generated equals, hashCode or toString; it holds a
 * nullable NotificationPreferencesDto.
 */
package com.lanvaria.ionicapp410897.dto

class NotificationPreferencesResponse (
    val notificationPreferences:NotificationPreferencesDto?
)
