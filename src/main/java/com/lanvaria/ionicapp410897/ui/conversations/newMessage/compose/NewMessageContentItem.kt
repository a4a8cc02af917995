/*
 * Binds one searched contact to the new-message view model, so a lazy list can invoke it as a
 * composable row whose clicks go to onContactClick.
 */
package com.lanvaria.ionicapp410897.ui.conversations.newMessage.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lanvaria.ionicapp410897.common.dtos.SearchedContactV1
import com.lanvaria.ionicapp410897.ui.conversations.newMessage.NewMessageViewModel

class NewMessageContentItem(
    private val contact: SearchedContactV1,
    private val viewModel: NewMessageViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke() = ContactV1(contact, viewModel::onContactClick)
}
