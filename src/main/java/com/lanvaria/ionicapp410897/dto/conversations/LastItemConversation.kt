/*
 * Links a last item's conversation to its contact and location.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class LastItemConversation(
    val contact: LastItemContact?,
    val location: LastItemLocation?
)
