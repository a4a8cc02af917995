/*
 * Holds nullable start and end integers for a body highlight.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class BodyHighlightDto(
    val start: Int?,
    val end : Int?,
)
