/*
 * Turns a per-emoji key function into an index-based one by resolving items[index] before calling
 * it.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import com.aghajari.emojiview.emoji.Emoji

class EmojiItemKey(
    private val key: ((item: Emoji) -> Any),
    private val items: Array<Emoji>
) : Function1<Int, Any> {
    override fun invoke(index: Int) = key(items[index])
}
