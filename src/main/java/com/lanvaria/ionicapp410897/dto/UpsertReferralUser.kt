/*
 * Plain value holder for a referral user; every field may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class UpsertReferralUser(
    val accountId: String?,
    val email: String?,
    val firstName: String?,
    val id: String?,
    val lastName: String?,
    val shareLink: String?
)
