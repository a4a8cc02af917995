/*
 * Sizes and places children from a constraint set: measure has the Measurer solve the set for the
 * incoming constraints and layout direction, reports the solved size, then has the same Measurer
 * position the measurables.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutMeasurePolicy(
    val contentTracker: MutableState<Any>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val optimizationLevel: Int,
    val remeasureRequesterState: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the states subscribes this measure pass to their changes
        contentTracker.value
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        // Read only to subscribe this pass, so any later write to this state schedules a fresh
        // measure; the value is unused.
        remeasureRequesterState.value
        return layout(layoutSize.width, layoutSize.height) {
            // Depends on performMeasure having already run in this pass, since placement uses its
            // results.
            measurer.performLayout(this, measurables)
        }
    }
}
