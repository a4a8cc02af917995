/*
 * Gson target for an emoji entry, holding its skins list.
 */
package com.lanvaria.ionicapp410897.utils.emoji

data class EmojiMapperDto(
    val skins: List<EmojiDto>,
)
