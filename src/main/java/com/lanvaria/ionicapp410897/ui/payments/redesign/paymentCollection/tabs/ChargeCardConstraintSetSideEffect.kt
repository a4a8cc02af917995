/*
 * Snapshots the layout's constraints after each composition: the first snapshot fills both start
 * and end with one set, and every later snapshot is sent to channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Side effect that stores the first constraint set of the layout and sends later ones to the channel.
 */
internal class ChargeCardConstraintSetSideEffect(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val channel: Channel<ConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val cs = RawConstraintSet(
            scope.containerObject.clone()
        )
        // If either value is null, this counts as the first pass, so start and end end up holding
        // the same set.
        if (start.value == null || end.value == null) {
            start.value = cs
            end.value = start.value
        } else {
            // trySend never suspends; if the channel refuses the set, it is dropped.
            channel.trySend(cs)
        }
    }
}
