/*
 * Holds a nullable list of generated replies, each wrapping nullable output text.
 */
package com.lanvaria.ionicapp410897.dto.ai

data class GenerateAiReplyDTO(
    val outputs: List<AiReplyDTO>?
)
