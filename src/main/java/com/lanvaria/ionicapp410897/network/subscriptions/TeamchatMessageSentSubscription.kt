/*
 * Returns the subscription text for sent team chat messages, with no variables. __typename is
 * requested on the event, chat and chatItem objects, so each one reports its GraphQL type name.
 */
package com.lanvaria.ionicapp410897.network.subscriptions

object TeamchatMessageSentSubscription {
    fun get(): String = """
        subscription chatNotifierMessageSent {
            messageSent {
                chat {
                    chatType
                    name
                    uid
                    __typename
                }
                chatItem {
                    uid
                    __typename
                }
                __typename
            }
        }""".trimIndent()
}
