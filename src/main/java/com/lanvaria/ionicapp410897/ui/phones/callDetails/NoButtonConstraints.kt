/*
 * Constraint block that places an element 16 dp after the no reference, matches its vertical span,
 * and stretches it to the parent's end.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class NoButtonConstraints (val no :ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit>{
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(no.end, 16.dp)
        p1.top.linkTo(no.top, 0.dp)
        p1.bottom.linkTo(no.bottom, 0.dp)
        p1.end.linkTo(p1.parent.end, 0.dp)
        // Width spans from no's end plus 16 dp to the parent's end instead of wrapping content.
        p1.width = Dimension.fillToConstraints
    }

}
