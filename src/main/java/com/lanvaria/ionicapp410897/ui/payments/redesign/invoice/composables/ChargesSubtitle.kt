/*
 * Renders a caption reading the "includes" text, then the charges amount in bold, then the "in
 * taxes and fees" text. Each piece comes from string resources, and the spoken description is
 * replaced by an identifier string.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.Utils

@Composable
fun ChargesSubtitle(chargesAmount: Int) {
    // Resolved here because stringResource is composable and cannot be called inside the
    // non-composable semantics lambda below.
    val taxesAndFeeStringIdentifier = stringResource(id = R.string.taxes_and_fees_identifier)
    val typography = MaterialTheme.typography
    val bodyGray = ExtendedPodiumTheme.colors.podiumBodyGray

    val annotatedCharges = buildAnnotatedString {
        append(stringResource(R.string.includes))
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            // chargesAmount is in pennies and Utils.penniesToCurrency formats it. The surrounding
            // spaces keep the bold amount separate from the adjacent strings, which are appended
            // without spacing.
            append(" ${Utils.penniesToCurrency(chargesAmount)} ")
        }
        append(stringResource(R.string.in_taxes_and_fees))
    }

    Text(
        text = annotatedCharges,
        modifier = Modifier.semantics {
            // The node's content description becomes the identifier string rather than the visible
            // sentence.
            contentDescription = taxesAndFeeStringIdentifier
        },
        color = bodyGray,
        style = typography.caption
    )
}
