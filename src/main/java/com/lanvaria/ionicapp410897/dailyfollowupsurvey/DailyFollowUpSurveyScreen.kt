/*
 * Compose layout for a daily follow-up survey. It shows a top bar with a close icon, one toggle
 * button per offered option, an optional free-text box and a submit button. Everything shown is
 * read from the model, and each tap or edit is reported upward, so the screen changes only after
 * its owner updates the model and recomposes.
 */
package com.lanvaria.ionicapp410897.dailyfollowupsurvey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.dailyfollowupsurvey.composables.FeedbackButton
import com.lanvaria.ionicapp410897.dailyfollowupsurvey.composables.SurveyFreeFormTextArea
import com.lanvaria.ionicapp410897.ui.PodiumAppBar

/**
 * Stateless: every option tap, text change and button goes to the callbacks.
 */
@Composable
fun DailyFollowUpSurveyScreen(
    modifier: Modifier = Modifier,
    model: DailyFollowUpSurveyFragmentModel,
    onOptionSelected: (String) -> Unit,
    onOptionDeselected: (String) -> Unit,
    onCloseClicked: () -> Unit,
    onTextChanged: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    // The app bar has no title or shadow, and its navigation action goes to onCloseClicked. The
    // content first takes the Scaffold padding to clear the bar, then adds a 16dp margin, and
    // scrolls vertically so long option lists and the text box stay reachable.
    Scaffold(
        modifier = modifier,
        topBar = {
            PodiumAppBar(
                title = "",
                onBackPressed = onCloseClicked,
                navigationIconResource = R.drawable.ic_close,
                elevation = 0.dp,
                actions = DailyFollowupSurveyLambda1,
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Options keep the model's order. An option shows as selected only when that exact
            // string is in selectedOptions. If two options share the same text, both show as
            // selected together and send the same string.
            model.surveyOptions.forEach { option ->
                val isSelected = option in model.selectedOptions
                // The click handler captures isSelected from this composition. Tapping a chosen
                // option sends onOptionDeselected; tapping any other option sends
                // onOptionSelected.
                FeedbackButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = option,
                    isSelected = isSelected,
                    onClick = { if (isSelected) onOptionDeselected(option) else onOptionSelected(option) },
                )
            }
            // The text area is shown only while the model asks for it. Nothing here clears
            // freeFormResponseText when the area is hidden.
            if (model.shouldShowFreeFormTextField) {
                SurveyFreeFormTextArea(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp),
                    text = model.freeFormResponseText,
                    onTextChange = onTextChanged,
                )
            }
            // The submit button has no enabled condition, so it fires onSubmit even when no option
            // is selected.
            Button(
                onClick = onSubmit,
                modifier = Modifier.fillMaxWidth(),
                content = DailyFollowupSurveyLambda2,
            )
        }
    }
}
