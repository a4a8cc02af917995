/*
 * Draws a padded, full-width Material button that runs callback on each click while enabled is
 * true. The text is shown on the button, and semantics is given to screen readers separately.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.item.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * When enabled is false, Material greys the button and ignores taps, so callback cannot run.
 */
@Composable
fun BottomButton(text: String, semantics: String, enabled: Boolean = true, callback: () -> Unit) {
    // Screen readers announce semantics as the content description, so it can differ from the
    // visible label.
    Button(
        onClick = callback,
        modifier = Modifier
            .padding(16.dp)
            .semantics(false) { contentDescription = semantics }
            .fillMaxWidth(),
        enabled = enabled
    ) {

        Text(text = text)
    }
}
