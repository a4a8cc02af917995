package com.lanvaria.ionicapp410897.utils

import java.util.UUID

const val DATE_MASK_MAX_LENGTH = 8

/**
 * True only when UUID.fromString accepts the string; any thrown exception gives false.
 */
fun String.isUUID(): Boolean {
    return try {
        UUID.fromString(this)
        true
    } catch (e: Exception) {
        false
    }
}
