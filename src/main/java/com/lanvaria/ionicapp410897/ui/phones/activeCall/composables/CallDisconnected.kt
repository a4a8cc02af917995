/*
 * Draws the fixed call-ended notice as one line of text in the light red theme colour, with 16 dp
 * of space below it.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors

/**
 * Shown above the caller once the last call has ended.
 */
@Composable
fun CallDisconnected() {
    // The text comes from a string resource, so it follows the device's current language.
    Text(
        text = stringResource(R.string.call_ended),
        modifier = Modifier.padding(bottom = 16.dp),
        color = PodiumColors.redLight,
        style = MaterialTheme.typography.subtitle1
    )
}
