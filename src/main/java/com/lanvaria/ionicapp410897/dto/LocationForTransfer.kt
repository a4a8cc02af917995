/*
 * Holds a location's uid, name and address, all three non-null.
 */
package com.lanvaria.ionicapp410897.dto

data class LocationForTransfer(
    val uid: String,
    val name: String,
    val address: String
)
