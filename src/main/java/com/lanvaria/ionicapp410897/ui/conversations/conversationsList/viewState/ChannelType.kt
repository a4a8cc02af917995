/*
 * Maps each conversation channel to the drawable and string resources the UI shows for it: the
 * icon and text at the start of a conversation, an optional blocked-composer text, and a channel
 * icon.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lanvaria.ionicapp410897.R

@Suppress("unused")
enum class ChannelType(
    @DrawableRes val beginningOfMessageIconResId: Int,
    @StringRes val beginningOfMessageTextResId: Int,
    @StringRes val blockedComposerTextResId: Int = 0,
    @DrawableRes val iconResId: Int = beginningOfMessageIconResId
) {
    APPLE(R.drawable.ic_apple_logo, R.string.beginning_of_conversation, iconResId = R.drawable.ic_apple_with_bg),
    CHANNEL(R.drawable.ic_podium_logo_white, R.string.beginning_of_conversation),
    EMAIL(R.drawable.ic_email, R.string.beginning_of_email_conversation, iconResId = R.drawable.ic_email_with_bg),
    FACEBOOK(
        R.drawable.ic_facebook,
        R.string.beginning_of_facebook_conversation,
        R.string.facebook_late_responses
    ),
    GOOGLE(R.drawable.ic_google, R.string.beginning_of_google_conversation),
    GOOGLE_BRAND(R.drawable.ic_google, R.string.beginning_of_google_conversation),
    IFRAME(R.drawable.ic_podium_logo_white, R.string.beginning_of_conversation),
    INSTAGRAM(
        R.drawable.ic_instagram,
        R.string.beginning_of_instagram_conversation,
        R.string.instagram_late_responses,
        R.drawable.ic_instagram
    ),
    PHONE(R.drawable.ic_phone, R.string.beginning_of_phone_conversation, iconResId = R.drawable.ic_phone_with_bg),
    SECURE(R.drawable.ic_podium_logo_white, R.string.beginning_of_conversation),
    UNKNOWN(R.drawable.ic_podium_logo_white, R.string.beginning_of_conversation);
}
