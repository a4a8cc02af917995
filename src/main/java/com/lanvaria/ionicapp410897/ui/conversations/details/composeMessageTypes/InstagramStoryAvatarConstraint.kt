/*
 * Pins the avatar to the parent's bottom, against the start edge for inbound messages and against
 * the end edge for outbound ones.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import androidx.constraintlayout.compose.ConstrainScope

internal class InstagramStoryAvatarConstraint(
    private val isInbound: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        if (isInbound) {
            start.linkTo(parent.start)
        } else {
            end.linkTo(parent.end)
        }
        bottom.linkTo(parent.bottom)
    }

}
