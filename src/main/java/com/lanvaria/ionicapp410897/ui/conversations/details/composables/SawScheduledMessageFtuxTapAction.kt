/*
 * Tap callback that ignores the tap offset and only calls sawScheduledMessageFTUX.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.ui.geometry.Offset
import com.lanvaria.ionicapp410897.ui.conversations.details.ConversationDetailActions

/**
 * Thin wrapper around actions.sawScheduledMessageFTUX for use in tap detection.
 */
private class SawScheduledMessageFtuxTapAction(
    private val actions: ConversationDetailActions
) : (Offset) -> Unit {
    /**
     * Its body is the same as SawScheduledMessageFtuxTapHandler's, so a change to one is not
     * picked up by the other.
     */
    override fun invoke(offset: Offset) {
        actions.sawScheduledMessageFTUX()
    }
}
