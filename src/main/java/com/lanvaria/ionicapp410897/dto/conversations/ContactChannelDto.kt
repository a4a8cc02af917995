/*
 * Holds a contact channel's type, unique identifier and id, all nullable.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class ContactChannelDto(
    val channelType : String?,
    val channelUniqueIdentifier: String?,
    val id: String?,
)
