/*
 * Takes a snapshot of the constraints currently declared in a ConstraintLayoutScope each time it
 * is invoked. If either state is null, that snapshot seeds both start and end with the same set;
 * once both hold a set, each new snapshot goes to the channel instead.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Stores the first [ConstraintSet] in [start] and [end], later ones are sent to [channel]
 */
internal class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val channel: Channel<ConstraintSet>
) : Function0<Unit> {
    override fun invoke() {
        // Cloning the container object keeps this set apart from the scope's own object, which the
        // scope reuses and refills on later compositions.
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = constraintSet
            end.value = start.value
        } else {
            // trySend does not suspend; if the channel cannot take the set, it is dropped.
            channel.trySend(constraintSet)
        }
    }

}
