package com.lanvaria.ionicapp410897.dto

/**
 * Holds the referral user record, which is declared non-null.
 */
data class GetReferralUserResponseData(
    val referralUser: ReferralUserData
)
