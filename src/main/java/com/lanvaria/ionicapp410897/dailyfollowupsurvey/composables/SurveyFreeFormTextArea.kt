/*
 * A rounded, bordered, multi-line text box for free-form survey answers, plus a preview. The
 * caller owns the text: the field shows the `text` it is given and reports each edit through
 * `onTextChange`, so it only changes when the caller passes back a new value. One `FocusRequester`
 * links the outer box's click handler to the inner field, so a tap on the padding also starts
 * editing.
 */
package com.lanvaria.ionicapp410897.dailyfollowupsurvey.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

@Composable
fun SurveyFreeFormTextArea(
    modifier: Modifier = Modifier,
    text: String,
    onTextChange: (String) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Remembered so the same requester stays attached to the field and to the click handler across
    // recompositions; a new one per recomposition would break the link between them.
    val focusRequester = remember { FocusRequester() }
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(16.dp)) // Rounded corners
            .border(
                width = 1.dp,
                color = PodiumColors.greyLighter,
                shape = RoundedCornerShape(16.dp)
            )
            // Tapping anywhere in the area focuses the text field, without a ripple
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    focusRequester.requestFocus()
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // The 16dp padding sits inside the clickable box, so taps on that margin reach the box's
        // handler rather than the field.
        BasicTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier
                .padding(16.dp)
                .focusRequester(focusRequester),
            textStyle = TextStyle(
                color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
                fontSize = 14.sp
            ),
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Placeholder shown while the field is empty
                    if (text.isEmpty()) {
                        // Drawn in the same TopStart box as the field, so the hint and the cursor
                        // overlap at the top-left; it uses the same 14sp size as the typed text.
                        Text(
                            text = stringResource(id = R.string.add_details_here),
                            color = PodiumDesignSystem.colors.text.primary.textPlaceHolder,
                            fontSize = 14.sp
                        )
                    }
                    // Must be called even while the placeholder shows; without it the editable
                    // field is not laid out.
                    innerTextField()
                }
            }
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun SurveyFreeFormTextAreaPreview() {
    AppTheme {
        // Non-empty text, so the preview shows typed content rather than the placeholder; the
        // no-op callback means edits never stick.
        SurveyFreeFormTextArea(
            modifier = Modifier.fillMaxWidth(),
            text = "Hello",
            onTextChange = {}
        )
    }
}
