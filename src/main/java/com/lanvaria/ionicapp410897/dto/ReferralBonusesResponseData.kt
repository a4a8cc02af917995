/*
 * Wraps a required referral bonuses object as the response payload.
 */
package com.lanvaria.ionicapp410897.dto

data class ReferralBonusesResponseData(
    val referralBonuses: ReferralBonusesDTO
)
