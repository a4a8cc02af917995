/*
 * Groups a media URL, its file type string and a short-link flag.
 */
package com.lanvaria.ionicapp410897.data.conversations

data class SendingMedia(
    val url: String,
    val fileType: String,
    val useShortLink: Boolean
)
