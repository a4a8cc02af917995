/*
 * Top-level wrapper whose nullable data field holds BlockContactResponseData.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class BlockContactChannelResponse(
    val data : BlockContactResponseData?
)
