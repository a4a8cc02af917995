/*
 * Wraps a single nullable SendMessagesResponseData under the data field.
 */
package com.lanvaria.ionicapp410897.dto

data class MessageResponseDTO (
    val data:SendMessagesResponseData?
)
