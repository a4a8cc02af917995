/*
 * Pairs a label with a uid; both may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class Tag(
    val label: String?,
    val uid: String?,
)
