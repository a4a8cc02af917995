/*
 * Holds only a nullable location name for a last item's conversation.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class LastItemLocation(val name: String?)
