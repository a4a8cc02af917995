/*
 * Places a composable 16 dp below the given title reference and centres it horizontally by linking
 * its start and end to the parent's edges.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DescriptionConstraints(
    private val title: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(title.bottom, 16.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
