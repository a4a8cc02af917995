package com.lanvaria.ionicapp410897.dto

/**
 * Unlike its sibling wrappers, upsertReferralUser is non-nullable, so Kotlin callers skip null
 * checks.
 */
data class UpsertReferralUserResponseData(
    val upsertReferralUser: UpsertReferralUser,
)
