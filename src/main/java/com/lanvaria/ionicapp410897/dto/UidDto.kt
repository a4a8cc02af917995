/*
 * Pairs a nullable uid with a nullable archived flag.
 */
package com.lanvaria.ionicapp410897.dto

data class UidDto(
    val uid: String?,
    val archived: Boolean?
)
