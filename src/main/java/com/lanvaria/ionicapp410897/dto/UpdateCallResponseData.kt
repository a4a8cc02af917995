/*
 * Wraps one nullable updateCall payload, so callers must handle its absence.
 */
package com.lanvaria.ionicapp410897.dto

data class UpdateCallResponseData(
    val updateCall: UpdateCallDto?
)
