/*
 * Holds only a nullable id, nested in BlockContactResponseData.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class BlockContactChannelDto(
    val id : String?,
)
