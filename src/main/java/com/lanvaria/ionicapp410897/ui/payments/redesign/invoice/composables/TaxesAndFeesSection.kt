/*
 * Renders the taxes-and-fees block of an invoice screen. It draws a title, one row per service
 * charge item, and a link row that passes taps back to the caller through
 * onManageTaxesAndFeesClicked. The whole column carries one accessibility description supplied by
 * the caller. The list passed in decides which rows are drawn, and nothing here holds state.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.ClickableRow
import com.lanvaria.ionicapp410897.ui.common.RowWithSpacer
import com.lanvaria.ionicapp410897.ui.payments.redesign.taxes.InvoiceServiceChargeItem
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.Utils

@Composable
fun TaxesAndFeesSection(
    onManageTaxesAndFeesClicked: () -> Unit,
    serviceChargeItems: List<InvoiceServiceChargeItem>,
    semantics: String
) {
    // animateContentSize animates the column's height when the number of items changes between
    // recompositions, so it does not jump.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                // The caller's text becomes the description for the whole section, giving screen
                // readers one summary.
                this.contentDescription = semantics
            }
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        Alignment.Start
    ) {
        SectionTitle(title = stringResource(id = R.string.taxes_and_fees))
        // Rows follow list order, and an empty list draws no rows, leaving only the title and the
        // manage link.
        serviceChargeItems.forEach {
            // The first slot holds the item name and the second holds the amount, both in the same
            // gray caption style.
            RowWithSpacer(
                {
                    Text(
                        text = it.name,
                        color = ExtendedPodiumTheme.colors.podiumBodyGray,
                        style = MaterialTheme.typography.caption
                    )
                },
                {
                    // The raw amount goes through Utils.penniesToCurrency before it is shown.
                    Text(
                        text = Utils.penniesToCurrency(it.amount),
                        color = ExtendedPodiumTheme.colors.podiumBodyGray,
                        style = MaterialTheme.typography.caption
                    )
                }
            )
        }
        DisplayClickableRow(onManageTaxesAndFeesClicked)
    }
}

@Composable
private fun DisplayClickableRow(onManageTaxesAndFeesClicked: () -> Unit) {
    // The label is read here so that the row's accessibility description matches the visible text
    // below.
    val semantics = stringResource(id = R.string.manage_taxes_and_fees)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { contentDescription = semantics },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        ClickableRow(
            {
                Text(
                    text = stringResource(id = R.string.manage_taxes_and_fees),
                    color = ExtendedPodiumTheme.colors.secondaryBlue,
                    style = MaterialTheme.typography.caption,
                    fontWeight = FontWeight.SemiBold
                )
            },
            onClick = { onManageTaxesAndFeesClicked() }
        )
    }
}

@Composable
private fun DisplaySectionTitle() {
    SectionTitle(title = stringResource(id = R.string.taxes_and_fees))
}

@Preview
@Composable
fun TaxesAndFeesSectionPreview() {
    // The preview has no items, so only the title and the manage row appear.
    TaxesAndFeesSection(
        onManageTaxesAndFeesClicked = {},
        serviceChargeItems = listOf(),
        semantics = ""
    )
}
