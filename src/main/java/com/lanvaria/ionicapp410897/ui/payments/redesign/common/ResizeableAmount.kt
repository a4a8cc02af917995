/*
 * Shows a payment amount as one centered line of large text whose font size animates down as the
 * string gets longer. It also attaches a caller-supplied accessibility description.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
internal fun ResizeableAmount(amount: String, semantics: String) {

    // Longer amounts are shrunk so they still fit on a single line
    val scalingFactor by animateFloatAsState(
        when {

            // The longest threshold is checked first. A 10-character amount such as "$12,345.67"
            // gets 0.6, so 80sp becomes 48sp. Amounts of 8 or 9 characters get 0.75, which is
            // 60sp.
            amount.length >= 10 -> {
                0.6f

            }
            amount.length >= 8 -> {
                0.75f
            }
            else -> {
                1.0f
            }
        }
    )

    Text(

        amount,
        modifier = Modifier.semantics {
            // Gives accessibility services the caller's own wording for the amount.
            this.contentDescription = semantics
        },
        color = MaterialTheme.colors.onSurface,

        fontSize = 80.sp * scalingFactor,
        fontWeight = FontWeight.Medium,
        letterSpacing = (-0.5).sp,
        textAlign = TextAlign.Center,
        softWrap = false,
        maxLines = 1,
    )
}
