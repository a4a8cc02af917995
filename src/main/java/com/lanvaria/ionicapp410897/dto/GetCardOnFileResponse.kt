/*
 * Top-level wrapper whose nullable data holds the card on file.
 */
package com.lanvaria.ionicapp410897.dto

data class GetCardOnFileResponse(
    val data: GetCardOnFileResponseData?
)
