/*
 * Pairs a conversation uid with an error count from sending media messages.
 */
package com.lanvaria.ionicapp410897.data.conversations

data class MediaMessageSendResult(val conversationUid: String, val errorCount: Int)
