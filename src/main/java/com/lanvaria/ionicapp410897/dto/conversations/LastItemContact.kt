/*
 * Gives a contact's name and channel unique identifier, both nullable.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class LastItemContact(val name: String?, val channelUniqueIdentifier: String?)
