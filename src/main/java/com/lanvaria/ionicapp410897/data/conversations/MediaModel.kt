/*
 * Describes one media item by URL and type, with an optional uid, user name and avatar.
 */
package com.lanvaria.ionicapp410897.data.conversations

import com.lanvaria.ionicapp410897.domain.conversations.MediaMessageType

data class MediaModel(val uid: String?, val mediaUrl: String, val mediaType: MediaMessageType, val userName: String?, val avatarUrl: String?)
