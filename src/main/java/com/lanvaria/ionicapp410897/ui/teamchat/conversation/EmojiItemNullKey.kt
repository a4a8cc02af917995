/*
 * A stateless function object that ignores its argument and always returns null.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

object EmojiItemNullKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
