/*
 * Holds a contact's id, name and channel list, each of them nullable.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class FullContactDto(val channels: List<ContactChannelDto>?, val id: String?, val name: String?)
