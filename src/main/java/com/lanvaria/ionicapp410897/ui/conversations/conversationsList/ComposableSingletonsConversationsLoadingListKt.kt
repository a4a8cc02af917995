/*
 * Wraps ConversationsLoadingList in a stored composable lambda that can be reused.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.compose.runtime.Composable

object ComposableSingletonsConversationsLoadingListKt {
    internal var lambda_1: @Composable () -> Unit =
        { ConversationsLoadingList() }
}
