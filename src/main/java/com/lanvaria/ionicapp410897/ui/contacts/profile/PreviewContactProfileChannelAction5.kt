package com.lanvaria.ionicapp410897.ui.contacts.profile

import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType

/**
 * Empty callback taking a value and a ChannelType. It ignores both arguments and does nothing.
 */
object PreviewContactProfileChannelAction5 : (String, ChannelType) -> Unit {
    override fun invoke(value: String, type: ChannelType) {
    }
}
