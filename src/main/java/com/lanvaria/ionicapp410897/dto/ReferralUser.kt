/*
 * Groups eight nullable strings, with referable and notFound held as text rather than booleans.
 */
package com.lanvaria.ionicapp410897.dto

data class ReferralUser(
    val accountId: String?,
    val email: String?,
    val firstName: String?,
    val id: String?,
    val lastName: String?,
    val referable: String?,
    val notFound: String?,
    val shareLink: String?,
)
