/*
 * Places an element beside the sender avatar, after its end when inbound and before its start
 * otherwise, with its bottom level with the avatar's bottom. No top, width or height rule is set.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class InstagramStorySenderAvatarConstraint(
    private val isInbound: Boolean,
    private val senderAvatar: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        if (isInbound) {
            start.linkTo(senderAvatar.end)
        } else {
            end.linkTo(senderAvatar.start)
        }
        bottom.linkTo(senderAvatar.bottom)
    }

}
