/*
 * Attachment details for an uploaded image sent with a chat message.
 */
package com.lanvaria.ionicapp410897.network.mutations

data class SendImageInputDto(
    val presignedUrl: String,
    val byteSize: Int,
    val fileName: String,
    val height: Int,
    val width: Int,
    val type: String
)
