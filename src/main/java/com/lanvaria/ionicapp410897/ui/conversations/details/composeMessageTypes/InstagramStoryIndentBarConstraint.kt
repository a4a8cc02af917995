/*
 * Places an element 16 dp away from the indent bar, on the bar's end side for inbound messages and
 * its start side for outbound ones. Only the horizontal anchor and bottom are set, so height stays
 * at the default wrap-content.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class InstagramStoryIndentBarConstraint(
    private val isInbound: Boolean,
    private val indentBar: ConstrainedLayoutReference,
    private val hasBody: Boolean,
    private val body: ConstrainedLayoutReference,
    private val senderAvatar: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        if (isInbound) {
            start.linkTo(indentBar.end, margin = 16.dp)
        } else {
            end.linkTo(indentBar.start, margin = 16.dp)
        }
        // The bottom rule matches the description constraint: 8 dp above the body when present,
        // otherwise level with the avatar's bottom.
        if (hasBody) {
            bottom.linkTo(body.top, margin = 8.dp)
        } else {
            bottom.linkTo(senderAvatar.bottom)
        }
    }

}
