/*
 * Socket message callback that accepts every incoming message and ignores it.
 */
package com.lanvaria.ionicapp410897.data.conversations

import org.phoenixframework.Message

object IncomingMessageCallback : (Message) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") message: Message) {
        // do nothing
    }
}
