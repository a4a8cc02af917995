/*
 * Shows a centered, bold "no results" message as one full-width row, with a private preview of it
 * inside AppTheme.
 */
package com.lanvaria.ionicapp410897.ui.inbox.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

/**
 * The caller's modifier comes first in the chain, so it applies outside the full width and the 48
 * by 12 dp padding added here.
 */
@Composable
fun EmptyLocationSearchResultItem(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 48.dp,
                vertical = 12.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Colour and style come from MaterialTheme: onBackground text in button typography made
        // bold.
        Text(
            text = stringResource(R.string.no_results),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.button.copy(
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}

/**
 * Design-time preview only; it is private and nothing in this file calls it.
 */
@Preview
@Composable
private fun EmptyLocationSearchResultItemPreview() = AppTheme {
    EmptyLocationSearchResultItem()
}
