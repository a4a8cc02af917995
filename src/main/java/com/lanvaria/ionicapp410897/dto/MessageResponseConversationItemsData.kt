/*
 * Groups a message uid with its conversation, items and recipient; every field is nullable.
 */
package com.lanvaria.ionicapp410897.dto

data class MessageResponseConversationItemsData (
    val messageUid:String?,
    val conversation:ConversationData?,
    val items:List<ConversationItemData>?,
    val recipient:RecipientData?
)
