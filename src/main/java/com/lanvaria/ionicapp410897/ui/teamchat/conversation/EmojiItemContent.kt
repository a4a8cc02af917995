/*
 * Draws one cell of a lazy emoji grid by looking up the emoji at the index in the shared array. It
 * shows the emoji's unicode string as centered 22sp text.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.aghajari.emojiview.emoji.Emoji

class EmojiItemContent(
    private val items: Array<Emoji>,
    private val onEmojiClicked: (String) -> Unit
) {
    /**
     * Contents of the item with the given [index].
     */
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        // The index must lie inside items, or the array lookup throws.
        val item = items[index]
        // Tapping the cell passes the same unicode string that is displayed.
        val modifier = Modifier.clickable {
            onEmojiClicked(item.unicode)
        }
        Text(
            item.unicode,
            modifier = modifier,
            fontSize = 22.sp,
            textAlign = TextAlign.Center
        )
    }
}
