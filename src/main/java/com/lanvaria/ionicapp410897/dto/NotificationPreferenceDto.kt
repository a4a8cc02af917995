/*
 * Holds one push Boolean that, unlike most fields here, is non-nullable.
 */
package com.lanvaria.ionicapp410897.dto

data class NotificationPreferenceDto (
    val push:Boolean
)
