/*
 * Holds whether a login code request was processed; null when unreported.
 */
package com.lanvaria.ionicapp410897.dto

data class GenerateLoginCodeDto(
    val processed: Boolean?
)
