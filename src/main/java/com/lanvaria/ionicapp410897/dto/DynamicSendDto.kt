/*
 * Pairs a kotlinx Json instance with an optional key list and a non-null url string.
 */
package com.lanvaria.ionicapp410897.dto

import kotlinx.serialization.json.Json

data class DynamicSendDto(
    val data: Json,
    val keys: List<KeysDto>?,
    val url: String
)
