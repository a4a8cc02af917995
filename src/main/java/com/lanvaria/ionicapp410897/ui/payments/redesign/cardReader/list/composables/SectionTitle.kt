/*
 * Draws a section heading in the subtitle2 style with padding the caller can override.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The default 16dp start padding lines up with the 16dp horizontal padding of the rows below, such
 * as MyReaderRow.
 */
@Composable
fun SectionTitle(
    title: String,
    paddingValues: PaddingValues = PaddingValues(
        start = 16.dp,
        top = 16.dp,
        end = 0.dp,
        bottom = 8.dp
    )
) {
    Text(
        text = title,
        modifier = Modifier.padding(paddingValues),
        style = MaterialTheme.typography.subtitle2
    )
}
