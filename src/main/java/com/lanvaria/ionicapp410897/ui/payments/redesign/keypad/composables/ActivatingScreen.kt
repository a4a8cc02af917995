/*
 * Draws a full-screen loading state while payments activate: a spinner above a title and a dimmer
 * subtitle, centered together as one group. Two previews render it inside AppTheme.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun ActivatingScreen() {
    // Fills the available space inside 18dp of padding and centers each child horizontally.
    Column(
        modifier = Modifier
            .padding(18.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This weighted spacer and the one at the bottom split the leftover height equally, so the
        // group stays vertically centered; removing either pushes it to one edge.
        Spacer(modifier = Modifier.weight(1f))
        // No progress value is passed, so the indicator spins indefinitely.
        CircularProgressIndicator()
        // A Spacer's size comes from its modifier, so 24dp of top padding becomes a 24dp gap.
        Spacer(modifier = Modifier.padding(top = 24.dp))
        Text(
            text = stringResource(R.string.activating_payments),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body1,
        )
        Spacer(modifier = Modifier.padding(top = 8.dp))
        Text(
            text = stringResource(R.string.this_may_take_a_few_seconds),
            color = ExtendedPodiumTheme.colors.secondaryText,
            style = MaterialTheme.typography.body2,
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
@Preview
private fun PreviewActivatingScreenLight() {
    AppTheme { ActivatingScreen() }
}

@Composable
@Preview
private fun PreviewActivatingScreen() {
    AppTheme { ActivatingScreen() }
}
