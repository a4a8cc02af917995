/*
 * Constraint block that places an element 16 dp below text, starting at text's start and ending at
 * yes's start.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TextConstraints (val text : ConstrainedLayoutReference, val yes : ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit>{
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(text.start, 0.dp)
        p1.top.linkTo(text.bottom, 16.dp)
        p1.end.linkTo(yes.start, 0.dp)
        // Width fills the gap between text's start and yes's start rather than sizing to content.
        p1.width = Dimension.fillToConstraints
    }

}
