/*
 * Places the children at the positions the shared Measurer worked out in its last performMeasure,
 * so it must run after measurement of this same measurables list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Lambda that performs the actual placement of children.
 */
internal class ChargeCardConstraintLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) {
            // performLayout needs the measurer as its receiver.
            placementScope.performLayout(measurables)
        }
    }
}
