/*
 * Holds the text of one generated reply, which may be null.
 */
package com.lanvaria.ionicapp410897.dto.ai

data class AiReplyDTO(
    val output: String?
)
