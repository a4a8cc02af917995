/*
 * Maps ChannelType values to display choices: whether a channel counts as social media, whether it
 * gets a full icon, and which string resource names its user. channelTypeFromString turns a raw
 * channel name into the enum.
 */
@file:JvmName("ConversationsFragmentViewStateKt")

package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState

import com.lanvaria.ionicapp410897.R

fun ChannelType.isSocialMedia(): Boolean =
    when (this) {
        ChannelType.FACEBOOK,
        ChannelType.INSTAGRAM,
        -> true
        else -> false
    }

fun ChannelType.hasFullIcon(): Boolean =
    when (this) {
        ChannelType.FACEBOOK,
        ChannelType.INSTAGRAM,
        ChannelType.GOOGLE,
        ChannelType.GOOGLE_BRAND,
        -> true
        else -> false
    }

/**
 * Android never issues 0 as a resource id, so callers need to check for it before resolving.
 */
fun ChannelType.getUserTypeNameResId(): Int =
    when (this) {
        ChannelType.FACEBOOK -> R.string.facebook_user
        ChannelType.INSTAGRAM -> R.string.instagram_user
        ChannelType.GOOGLE,
        ChannelType.GOOGLE_BRAND,
        -> R.string.google_user
        else -> 0
    }

/**
 * Matching is exact and case-sensitive, so null, "google" or any unlisted name gives UNKNOWN.
 */
fun channelTypeFromString(channelType: String?): ChannelType {
    return when (channelType) {
        "GOOGLE" -> ChannelType.GOOGLE
        "CHANNEL" -> ChannelType.CHANNEL
        "FACEBOOK" -> ChannelType.FACEBOOK
        "PHONE" -> ChannelType.PHONE
        "EMAIL" -> ChannelType.EMAIL
        "APPLE" -> ChannelType.APPLE
        "INSTAGRAM" -> ChannelType.INSTAGRAM
        "SECURE" -> ChannelType.SECURE
        "IFRAME" -> ChannelType.IFRAME
        "GOOGLE_BRAND" -> ChannelType.GOOGLE_BRAND
        else -> ChannelType.UNKNOWN
    }
}
