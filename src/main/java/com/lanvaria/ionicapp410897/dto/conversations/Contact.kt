/*
 * Pairs a nullable channel identifier with a nullable contact name.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class Contact(
    val channelUniqueIdentifier: String?,
    val name : String?,
)
