/*
 * Places the children by passing the placement scope and the measurables to the Measurer's
 * performLayout; it keeps no other state.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.search

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutPlacement(private val measurer: Measurer, private val measurables: List<Measurable>): (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables)
    }

}
