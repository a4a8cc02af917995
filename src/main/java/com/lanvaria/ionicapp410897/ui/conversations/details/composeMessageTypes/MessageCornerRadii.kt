package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import androidx.compose.ui.unit.Dp

/**
 * Corner radii of a message bubble.
 *
 * @param topLeft      Radius applied to the top-left corner of the message bubble.
 * @param topRight     Radius applied to the top-right corner of the message bubble.
 * @param bottomLeft   Radius applied to the bottom-left corner of the message bubble.
 * @param bottomRight  Radius applied to the bottom-right corner of the message bubble.
 */
data class MessageCornerRadii(
    val topLeft: Dp,
    val topRight: Dp,
    val bottomLeft: Dp,
    val bottomRight: Dp,
)
