/*
 * Constrains the status column so that it is centred across the parent's width and its bottom sits
 * over the top edge of the reader image.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChargeCardReaderImageConstraints(
    private val readerImg: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Bottom overlaps the top of the reader image by 24.dp
            bottom.linkTo(readerImg.top, margin = (-24).dp)
            // Linking both start and end to the parent centres the element horizontally at the
            // default bias.
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
