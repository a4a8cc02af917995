/*
 * Tap callback used by DetectScheduledMessageFtuxTap. Each tap, wherever it lands, calls
 * sawScheduledMessageFTUX once.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.ui.geometry.Offset
import com.lanvaria.ionicapp410897.ui.conversations.details.ConversationDetailActions

/**
 * Thin wrapper around actions.sawScheduledMessageFTUX for use in tap detection.
 */
private class SawScheduledMessageFtuxTapHandler(
    private val actions: ConversationDetailActions
) : (Offset) -> Unit {
    /**
     * The offset is accepted only to match the onTap signature and is not used.
     */
    override fun invoke(offset: Offset) {
        actions.sawScheduledMessageFTUX()
    }
}
