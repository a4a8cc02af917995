/*
 * Holds colours for inbound and outbound message bubbles and for the outline around rich objects.
 */
package com.lanvaria.ionicapp410897.ui.theme

import androidx.compose.ui.graphics.Color
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
data class MessagingColorsDS(
    val inboundMessageBubble: Color,
    val outboundMessageBubble: Color,
    val richObjectOutline: Color
)
