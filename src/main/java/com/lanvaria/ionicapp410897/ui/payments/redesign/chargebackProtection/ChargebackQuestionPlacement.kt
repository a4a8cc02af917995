/*
 * Runs the placement step of the layout by passing the placement scope and measurables to the
 * measurer.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

import kotlin.Unit

class ChargebackQuestionPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // This depends on performMeasure having already run on this measurer for these
        // measurables.
        measurer.performLayout(scope, measurables)
    }
}
