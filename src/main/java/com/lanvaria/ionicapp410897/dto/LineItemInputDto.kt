/*
 * Input form of a line item: amount must be a non-null Int, while the other fields stay nullable.
 */
package com.lanvaria.ionicapp410897.dto

data class LineItemInputDto(
    val amount: Int,
    val description: String?,
    val requiresShipping: Boolean?
)
