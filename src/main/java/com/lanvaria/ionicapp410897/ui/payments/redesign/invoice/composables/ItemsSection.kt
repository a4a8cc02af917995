/*
 * Lays out a titled column with one clickable row per payment item, showing a label and the amount
 * converted by Utils.penniesToCurrency. A final row asks the caller to add an item. Taps pass the
 * tapped item back unchanged, and this composable keeps no state of its own.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.PaymentItem
import com.lanvaria.ionicapp410897.ui.common.ClickableRow
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.Utils

/**
 * The invoice's items, each a row that opens it for editing, then an "Add item" row.
 */
@Composable
fun ItemsSection(
    paymentItems: List<PaymentItem>,
    onItemClicked: (PaymentItem) -> Unit,
    onAddItemClicked: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SectionTitle(title = stringResource(id = R.string.items))
        // The label falls back to a numbered string when the description is null, empty or blank.
        // The number is the 1-based position, so a third item described as "  " gets its label
        // from the resource with 3.
        paymentItems.forEachIndexed { index, item ->
            ClickableRow(
                leftContent = {
                    Text(
                        text = item.description?.takeIf { it.isNotBlank() }
                            ?: stringResource(id = R.string.item_label_payments, index + 1),
                        style = MaterialTheme.typography.body2
                    )
                },
                rightContent = {
                    Text(text = Utils.penniesToCurrency(item.amount), style = MaterialTheme.typography.body2)
                },
                onClick = { onItemClicked(item) }
            )
        }
        // Always shown, even for an empty list, so an invoice with no items still offers adding
        // one.
        ClickableRow(
            leftContent = {
                Text(
                    text = stringResource(id = R.string.add_item),
                    color = ExtendedPodiumTheme.colors.secondaryBlue,
                    style = MaterialTheme.typography.caption,
                    fontWeight = FontWeight.SemiBold
                )
            },
            onClick = onAddItemClicked
        )
    }
}
