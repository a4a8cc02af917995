/*
 * Wraps an optional data payload that holds an unpaginated conversation list.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class ConversationsUnPaginatedResponse(
    val data: ConversationsUnPaginatedResponseData?
)
