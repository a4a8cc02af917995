/*
 * Places a composable 24 dp below the top of its parent and centres it horizontally between the
 * parent's start and end edges.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ImageConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top, 24.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
