/*
 * Pairs a nullable amount with a country; equality compares both fields.
 */
package com.lanvaria.ionicapp410897.dto

data class BonusDTO(
    val amount: Int?,
    val country: String?
)
