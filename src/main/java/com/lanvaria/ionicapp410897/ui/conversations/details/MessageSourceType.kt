/*
 * The four source kinds that a conversation message can carry.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

enum class MessageSourceType {
    OUTBOUND, INBOUND, EVENT, UNKNOWN
}
