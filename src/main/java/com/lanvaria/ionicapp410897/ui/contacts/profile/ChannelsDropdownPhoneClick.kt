/*
 * Turns a fixed phone number into a no-argument click callback that passes it to the shared
 * onClick handler tagged as ChannelType.PHONE.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType

class ChannelsDropdownPhoneClick(
    private val onClick: (String, ChannelType) -> Unit,
    private val phoneNumber: String,
) : () -> Unit {
    override fun invoke() {
        onClick(phoneNumber, ChannelType.PHONE)
    }
}
