/*
 * Holds a logo URL and terms text, both non-null strings.
 */
package com.lanvaria.ionicapp410897.entities

data class WhiteLabelData(
    val logoUrl: String,
    val terms: String
)
