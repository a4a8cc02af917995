package com.lanvaria.ionicapp410897.ui.phones.callHistory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * Measures through the constraint measurer. Reading both state values inside measure makes a
 * change to either one force a new measure.
 */
class VoicemailConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read the tracker in measure to trigger a new measure operation
        contentTracker.value

        // Delegate to the measurer
        val crs = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, optimizationLevel)
        remeasureRequesterState.value // Read so a change to it triggers a new measure as well

        // Return the MeasureResult with the same size
        return layout(crs.width, crs.height) {
            // Placement uses the positions solved by performMeasure, so performMeasure must run
            // first.
            measurer.performLayout(this, measurables)
        }
    }
}
