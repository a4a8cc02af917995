/*
 * Middle layer: the channel id is reached via data.blockContactChannel.id.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class BlockContactResponseData(
    val blockContactChannel:BlockContactChannelDto?
)
