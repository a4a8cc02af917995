/*
 * Carries a sender's nullable display text and a nullable icon URL string.
 */
package com.lanvaria.ionicapp410897.dto

data class LeadSenderDto (
    val display: String?,
    val iconUrl: String?
)
