/*
 * Measures the charge-card constraint layout by delegating to a shared Measurer, then returns a
 * layout whose placement block reuses that same measurer. Reading contentTracker and
 * remeasureRequesterState inside measure subscribes this pass to both states, so a write to either
 * one schedules a remeasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class ChargeCardConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Read so that content changes trigger a new measure pass
        contentTracker.value
        // Solves the constraints for the measurables within the incoming constraints; the measurer
        // keeps the results that placement applies later.
        val size =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                optimizationLevel,
            )
        // Read so that remeasure requests trigger a new measure pass
        remeasureRequesterState.value
        return layout(
            size.width,
            size.height,
            placementBlock = ChargeCardConstraintLayoutPlacement(measurer, measurables),
        )
    }
}
