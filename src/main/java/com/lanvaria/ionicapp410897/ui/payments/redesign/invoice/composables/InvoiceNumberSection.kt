/*
 * Renders an invoice-number input: a section title whose wording depends on whether the number is
 * required, above a borderless single-line text field. The field holds no state of its own. It
 * shows the string the caller passes in and reports each edit through the callback, so the caller
 * must pass the new value back for typed text to appear. Two private composables render the
 * required and optional variants.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * A null currentInvoiceNumber is shown as empty text, and semantics becomes the field's
 * accessibility description.
 */
@Composable
fun InvoiceNumberSection(
    currentInvoiceNumber: String? = "",
    onAddInvoiceNumber: (String) -> Unit,
    semantics: String,
    invoiceNumberRequired: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The flag only switches between two string resources. It does not validate or block empty
        // input.
        SectionTitle(
            title = stringResource(
                if (invoiceNumberRequired) R.string.invoice_number_required_section_title
                else R.string.invoice_number_optional_section_title
            )
        )
        // Every edit is forwarded unfiltered. If the caller does not update currentInvoiceNumber,
        // the field keeps showing the old text.
        BasicTextField(
            value = currentInvoiceNumber ?: "",
            onValueChange = { invoiceNumber -> onAddInvoiceNumber(invoiceNumber) },
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
                .semantics {
                    // Set before padding, so the description covers the whole 30dp-high field.
                    this.contentDescription = semantics
                }
                .padding(
                    start = 16.dp,
                    top = 8.dp
                ),
            textStyle = MaterialTheme.typography.subtitle1.copy(
                color = ExtendedPodiumTheme.colors.greyLight
            ),
            cursorBrush = SolidColor(MaterialTheme.colors.onSurface)
        )
    }
}

@Composable
private fun InvoiceNumberSectionPreviewInvoiceRequired() {
    // Omits currentInvoiceNumber, so the default empty string is used with the required title.
    InvoiceNumberSection(
        onAddInvoiceNumber = {},
        semantics = "",
        invoiceNumberRequired = true
        )
}

@Composable
private fun InvoiceNumberSectionPreviewInvoiceNotRequired() {
    // Same empty input, showing the optional title.
    InvoiceNumberSection(
        onAddInvoiceNumber = {},
        semantics = "",
        invoiceNumberRequired = false
    )
}
