/*
 * Constraint block that starts an element 20 dp after the icon's end and ties its top and bottom
 * to the icon's, centering it vertically on the icon.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IconConstraints (val icon: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit>{
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(icon.end, 20f.dp)
        p1.top.linkTo(icon.top, 0.dp)
        p1.bottom.linkTo(icon.bottom, 0.dp)
    }

}
