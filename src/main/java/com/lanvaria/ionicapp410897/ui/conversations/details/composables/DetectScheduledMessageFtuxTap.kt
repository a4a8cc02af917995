/*
 * Pointer-input block that waits for taps and reports each one through sawScheduledMessageFTUX.
 * The tap position is ignored.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.lanvaria.ionicapp410897.ui.conversations.details.ConversationDetailActions

private class DetectScheduledMessageFtuxTap(
    private val actions: ConversationDetailActions
) : suspend PointerInputScope.() -> Unit {
    override suspend fun PointerInputScope.invoke() {
        // Taps are detected inside the pointer scope, so the handler runs once for each completed
        // tap.
        detectTapGestures(
            onTap = SawScheduledMessageFtuxTapHandler(actions)
        )
    }
}
