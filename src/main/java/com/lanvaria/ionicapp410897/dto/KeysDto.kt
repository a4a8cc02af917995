/*
 * Holds a key name plus required and scrub flags; unlike the other records here, no field is
 * nullable.
 */
package com.lanvaria.ionicapp410897.dto

data class KeysDto(
    val name: String,
    val required: Boolean,
    val scrub: Boolean
)
