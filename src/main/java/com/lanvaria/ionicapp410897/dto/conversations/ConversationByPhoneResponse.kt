/*
 * Wraps one nullable ConversationV2Dto in the conversationsByPhone field.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class ConversationByPhoneResponse(
    val conversationsByPhone: ConversationV2Dto?
)
