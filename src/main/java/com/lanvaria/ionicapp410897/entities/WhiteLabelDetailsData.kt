/*
 * White label branding fields; only the name is nullable.
 */
package com.lanvaria.ionicapp410897.entities

data class WhiteLabelDetailsData(
    val logoUrl: String,
    val name: String?,
    val termsAndConditions: String
)
