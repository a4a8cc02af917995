/*
 * Wraps exactly one ChatUser under a non-null chatUser field.
 */
package com.lanvaria.ionicapp410897.dto

data class ChatUserData (
    val chatUser: ChatUser
)
