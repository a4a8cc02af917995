/*
 * Maps each inbox notification indicator style to its drawable resource; Empty and Number use the
 * same drawable.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState

import com.lanvaria.ionicapp410897.R

enum class InboxIcNotificationType(val iconResourceId: Int) {
    RedSquare(R.drawable.ic_badge_indicator),
    BlueDot(R.drawable.ic_dot_indicator),
    Empty(R.drawable.ic_approved),
    Number(R.drawable.ic_approved)
}
