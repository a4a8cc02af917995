/*
 * Carries the card on file record, or null when none is returned.
 */
package com.lanvaria.ionicapp410897.dto

data class GetCardOnFileResponseData(
    val cardOnFile: CardOnFileData?
)
