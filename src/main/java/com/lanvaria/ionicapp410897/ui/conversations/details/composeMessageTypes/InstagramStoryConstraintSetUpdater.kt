/*
 * Each call builds a constraint set from the layout scope's current container object and sends it
 * either into the two shared states or into the channel.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class InstagramStoryConstraintSetUpdater (
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    // The first set seeds both states; later sets are sent through the channel.
    override fun invoke() {
        val set = RawConstraintSet(scope.containerObject.clone())
        // If either state is null, both are treated as unset and seeded together.
        if (start.value == null || end.value == null) {
            start.value = set
            // End gets the same instance just stored in start, not a second build.
            end.value = start.value
        } else {
            // trySend never suspends and its result is ignored, so a set the channel cannot accept
            // at once is dropped.
            channel.trySend(set)
        }
    }
}
