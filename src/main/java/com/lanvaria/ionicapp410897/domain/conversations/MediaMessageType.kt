/*
 * Lists two media kinds, Image and Video, with no further data attached.
 */
package com.lanvaria.ionicapp410897.domain.conversations

enum class MediaMessageType{
    Image,
    Video
}
