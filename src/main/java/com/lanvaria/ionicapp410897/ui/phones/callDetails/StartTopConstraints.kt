/*
 * Constraint block that pins an element 12 dp in from the parent's start and top edges.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object StartTopConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start, 12f.dp)
        p1.top.linkTo(p1.parent.top, 12f.dp)
    }
}
