/*
 * Turns a fixed email address into a no-argument click callback that passes it to onClick tagged
 * as ChannelType.EMAIL.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType

class ChannelsDropdownEmailClick(
    private val onClick: (String, ChannelType) -> Unit,
    private val email: String
) : () -> Unit {
    override fun invoke() {
        onClick(email, ChannelType.EMAIL)
    }
}
