/*
 * Measures and sizes a ConstraintLayout-style child list by delegating the constraint solving to a
 * shared Measurer. Each measure pass reads two states so Compose reruns it when they change, then
 * solves the constraint set and reports the solved size. Positioning is deferred to a
 * ChargebackQuestionPlacement object, which uses the same measurer and measurables.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

import kotlin.Unit

/**
 * The measurer is shared with the placement step, so the measure and layout calls must go through
 * the same instance.
 */
class ChargebackQuestionMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the states subscribes this measurement to their changes
        contentTracker.value
        // The result is solved against the incoming constraints, the current layout direction and
        // the optimization level; its width and height become this layout's size.
        val measureResult = measurer.performMeasure(
            constraints,
            this@measure.layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        // The value is discarded; only the read matters.
        remeasureRequesterState.value
        // Placement runs later, in the layout phase, on the same children measured here.
        return layout(
            measureResult.width,
            measureResult.height,
            placementBlock = ChargebackQuestionPlacement(measurer, measurables)
        )
    }
}
