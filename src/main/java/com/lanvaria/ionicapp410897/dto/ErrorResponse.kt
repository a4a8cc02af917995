/*
 * Carries an error message that may be null when none is given.
 */
package com.lanvaria.ionicapp410897.dto

data class ErrorResponse(
    val message: String?
)
