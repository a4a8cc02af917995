/*
 * Aligns an element's top with the description reference and places it next to the sender avatar.
 * For inbound messages it goes after the avatar's end; for outbound ones it goes before the
 * avatar's start. Its height is stretched down to a bottom anchor chosen by whether a body exists.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class InstagramStoryDescriptionConstraint(
    private val description: ConstrainedLayoutReference,
    private val hasBody: Boolean,
    private val body: ConstrainedLayoutReference,
    private val senderAvatar: ConstrainedLayoutReference,
    private val isInbound: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(description.top)
        if (hasBody) {
            // With a body, the bottom sits 8 dp above the body's top; without one, it lines up
            // with the avatar's bottom.
            bottom.linkTo(body.top, margin = 8.dp)
        } else {
            bottom.linkTo(senderAvatar.bottom)
        }
        if (isInbound) {
            start.linkTo(senderAvatar.end)
        } else {
            end.linkTo(senderAvatar.start)
        }
        // The height spans from the description's top to whichever bottom anchor was chosen, so it
        // grows or shrinks with that gap.
        height = Dimension.fillToConstraints
    }

}
