/*
 * Holds one skin's code point text, later turned into characters.
 */
package com.lanvaria.ionicapp410897.utils.emoji

data class EmojiDto(
    val unified: String,
)
