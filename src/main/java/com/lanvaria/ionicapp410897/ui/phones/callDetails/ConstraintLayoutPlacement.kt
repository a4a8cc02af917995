/*
 * Packages a measurer and its children as a PlacementScope callback that layout code can invoke.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Places the measured children through the constraint layout [Measurer].
 */
private class ConstraintLayoutPlacement(
    private val measurer: Measurer,
    val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // with(measurer) brings performLayout into scope as an extension called on the placement
        // scope.
        with(measurer) { scope.performLayout(measurables) }
    }
}
