/*
 * Adapts a per-emoji span function to the index-based span form of a lazy grid. The grid passes
 * its scope and an index, and span receives that scope and items[index].
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.aghajari.emojiview.emoji.Emoji

class EmojiItemSpan(
    private val span: (LazyGridItemSpanScope, Emoji) -> GridItemSpan,
    private val items: Array<Emoji>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) = with(scope) {
        span(scope, items[index])
    }
}
