/*
 * Stretches an element horizontally between the indent bar and the far parent edge, and places it
 * 8 dp above the media reference.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class InstagramStoryMediaConstraint(
    private val isInbound: Boolean,
    private val indentBar: ConstrainedLayoutReference,
    private val media: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        if (isInbound) {
            start.linkTo(indentBar.end, margin = 16.dp)
            // With fillToConstraints, width is whatever is left between the anchors. For example,
            // with a 360 dp parent and the bar ending at 40 dp, the element runs from 56 dp to 296
            // dp, giving 240 dp.
            end.linkTo(parent.end, margin = 64.dp)
        } else {
            end.linkTo(indentBar.start, margin = 16.dp)
            start.linkTo(parent.start, margin = 64.dp)
        }
        bottom.linkTo(media.top, margin = 8.dp)
        width = Dimension.fillToConstraints
    }

}
