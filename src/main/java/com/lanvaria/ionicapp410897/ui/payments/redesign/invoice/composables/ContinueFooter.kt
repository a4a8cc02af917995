/*
 * Draws a footer bar with a themed divider line above a button, stacked in a column painted in the
 * caller's background colour and centred horizontally. A tap goes straight to the caller's
 * onClick, so the footer keeps no state of its own.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun ContinueFooter(
    backgroundColor: Color,
    onClick: () -> Unit,
) {
    // The label is read here in composable scope because stringResource cannot be called inside
    // the non-composable semantics block below, where it becomes the button's accessibility
    // description.
    val continueButtonSemantics = stringResource(id = R.string.continue_button)
    // The width is fixed at 800dp rather than filling the parent, so the footer does not follow
    // the screen width.
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .width(800.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider(
            color = ExtendedPodiumTheme.colors.bottomSheetDivider
        )
        // Padding comes before height and fillMaxWidth, so the 16dp sits outside the button and
        // the 40dp height applies inside the padded area.
        Button(
            content = {
            },
            onClick = onClick, // Handle continue logic
            modifier = Modifier
                .padding(16.dp) // Add some padding
                .height(40.dp)
                .semantics {
                    contentDescription = continueButtonSemantics
                }
                .fillMaxWidth()
        )
    }
}
