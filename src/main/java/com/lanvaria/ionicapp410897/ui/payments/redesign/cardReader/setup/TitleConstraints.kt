/*
 * Places a composable 24 dp below the given image reference and centres it horizontally, which
 * keeps the title under the image.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleConstraints(
    private val img: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(img.bottom, 24.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
