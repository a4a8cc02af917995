/*
 * Carries a non-null bonus list plus nullable key, message, response, status and title strings.
 */
package com.lanvaria.ionicapp410897.dto

data class ReferralBonusesDTO(
    val bonuses: List<BonusDTO>,
    val key: String?,
    val message: String?,
    val response: String?,
    val status: String?,
    val title: String?
)
