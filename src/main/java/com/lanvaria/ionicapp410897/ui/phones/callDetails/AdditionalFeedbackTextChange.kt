/*
 * Shows a themed text field bound to a caller-owned feedback state, with a placeholder, a cap on
 * edit length and design system colors for background, cursor and focus.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

@Composable
private fun AdditionalFeedbackText(
    modifier: Modifier,
    feedbackText: MutableState<String>,
) {
    // The field reads and writes the caller's MutableState directly, so whoever holds that state
    // sees each accepted edit. An edit is kept only while the new text is shorter than 255
    // characters. For example, pasting 300 characters into an empty field is dropped whole, and
    // the state keeps its previous value. The visual transformation shows the text unchanged, with
    // an identity offset mapping.
    TextField(
        value = feedbackText.value,
        onValueChange = {
            if (it.length < 255)
                feedbackText.value = it
        },
        placeholder = { Text(text = stringResource(id = R.string.feedback_response_variable_placeholder)) },
        modifier = modifier,
        visualTransformation = VisualTransformation { text: AnnotatedString -> TransformedText(text, OffsetMapping.Identity) },
        textStyle = MaterialTheme.typography.body1,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = PodiumDesignSystem.colors.surface.primary.pageBackground,
            cursorColor = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
            focusedIndicatorColor = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
            focusedLabelColor = PodiumDesignSystem.colors.text.primary.textBodyPrimary
        )
    )
}
