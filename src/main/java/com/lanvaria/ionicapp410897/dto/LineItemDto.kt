/*
 * Describes a line item with a nullable integer amount and a nullable description.
 */
package com.lanvaria.ionicapp410897.dto

data class LineItemDto(
    val amount: Int?,
    val description: String?
)
