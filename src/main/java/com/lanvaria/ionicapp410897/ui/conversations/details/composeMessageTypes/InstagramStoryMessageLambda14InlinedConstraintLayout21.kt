/*
 * Runs the placement step of a Compose layout: given a placement scope, it hands the children that
 * were already measured to the Measurer, which positions each one from its solved constraints.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

import kotlin.jvm.internal.Lambda

// Places the measured children of the constraint layout.
class InstagramStoryMessageLambda14InlinedConstraintLayout21(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(
        scope: Placeable.PlacementScope
    ): Unit {
        measurer.performLayout(scope, measurables)
    }
}
