/*
 * Holds one chat user's notification value as a required, non-null string.
 */
package com.lanvaria.ionicapp410897.dto

data class ChatUser (
    val notification: String
)
