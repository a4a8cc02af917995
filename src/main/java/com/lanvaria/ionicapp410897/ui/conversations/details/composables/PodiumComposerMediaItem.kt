/*
 * Pairs one composer media attachment with the conversation actions and renders it as a thumbnail
 * inside a lazy list item.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lanvaria.ionicapp410897.ui.conversations.details.ComposerMediaState
import com.lanvaria.ionicapp410897.ui.conversations.details.ConversationDetailActions

internal class PodiumComposerMediaItem(
    private val media: ComposerMediaState,
    private val actions: ConversationDetailActions
) {


    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null isCompressing is shown as not compressing, and deleting goes to the shared
        // deleteMediaFromComposer action.
        ComposerMediaThumbnail(
            media = media,
            isCompressing = media.isCompressing ?: false,
            onDelete = actions.deleteMediaFromComposer
        )
    }
}
