/*
 * Anchors a composable to the bottom of its ConstraintLayout parent and links its start and end to
 * the parent's side edges.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

import androidx.constraintlayout.compose.ConstrainScope

internal object ButtonConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
