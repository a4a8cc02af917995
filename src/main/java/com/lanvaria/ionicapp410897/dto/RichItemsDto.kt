/*
 * Describes one rich item with seven required strings; only dynamicSend, a DynamicSendDto list,
 * may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class RichItemsDto(
    val applicationUid: String,
    val contentType: String,
    val dynamicSend: List<DynamicSendDto>?,
    val iconUrl: String,
    val subtitle: String,
    val title: String,
    val type: String,
    val url: String,
)
