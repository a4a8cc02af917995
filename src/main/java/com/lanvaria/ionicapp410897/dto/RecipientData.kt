/*
 * Describes a recipient by channel, channel identifier and name, each nullable.
 */
package com.lanvaria.ionicapp410897.dto

data class RecipientData(
    val channel: String?,
    val channelIdentifier: String?,
    val name: String?
)
