/*
 * Renders a white Save text button in a row that passes the feedback text to the save callback
 * when tapped.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R

@Composable
private fun RowScope.AdditionalFeedbackButtonRow(onSaveFeedbackClicked: (String) -> Unit, feedbackText: MutableState<String>) {
    // The state is read at tap time, so the callback receives whatever the user has typed up to
    // that moment.
    TextButton(onClick = { onSaveFeedbackClicked(feedbackText.value) }) {
        Text(text = stringResource(id = R.string.save), color = Color.White)
    }
}
