/*
 * Adapts a per-emoji content-type function to the index-based form a lazy grid uses, reading
 * items[index] first.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import com.aghajari.emojiview.emoji.Emoji

class EmojiItemContentType(
    private val contentType: (Emoji) -> Any?,
    private val items: Array<Emoji>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
