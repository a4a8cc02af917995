/*
 * Holds two composable lambdas that show BlockedComposer with no channel and with Instagram, each
 * passing an empty callback.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.runtime.Composable
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType

val blockedComposerNoChannel = @Composable {
    BlockedComposer(null) { }
}

val blockedComposerInstagram = @Composable {
    BlockedComposer(socialMediaType = ChannelType.INSTAGRAM) { }
}
