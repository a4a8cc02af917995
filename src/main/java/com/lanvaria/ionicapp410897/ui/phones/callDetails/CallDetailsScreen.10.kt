package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import kotlin.random.Random

/**
 * The caller owns focusRequester and must call requestFocus only after this sheet is composed,
 * because the modifier below must be attached first.
 */
@Composable
fun AdditionalFeedbackBottomSheet(
    focusRequester: FocusRequester,
    onSaveFeedbackClicked: (String) -> Unit,
    onCloseClicked: () -> Unit)  {
    // Plain remember keeps the draft across recompositions but not across configuration changes or
    // leaving composition; closing drops it.
    val feedbackText = remember { mutableStateOf("") }
    Scaffold(
        topBar = {
            PodiumAppBar(
                title = stringResource(id = R.string.add_additional_feedback),
                onLeadingIconAction = onCloseClicked,
                icon = R.drawable.ic_close,
                actions = {
                    TextButton(
                        onClick = {
                            onSaveFeedbackClicked(feedbackText.value)
                        },
                    ) {
                        // Save passes the text as it is, so an empty or blank string can reach
                        // onSaveFeedbackClicked.
                        Text(text = stringResource(id = R.string.save))
                    }
                },
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // fillMaxSize makes the whole body a tap target for the field; sentence
                // capitalization is only a keyboard hint.
                TextField(
                    value = feedbackText.value,
                    onValueChange = { feedbackText.value = it },
                    modifier = Modifier
                        .fillMaxSize()
                        .focusRequester(focusRequester),
                    textStyle = MaterialTheme.typography.body2,
                    placeholder = {
                        Text(text = stringResource(id = R.string.add_additional_feedback))
                    },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
                        backgroundColor = Color.Transparent,
                    ),
                )
            }
        }
    )
}

/**
 * One preview is rendered for each CallType that CallTypeProvider yields.
 */
@Preview
@Composable
fun CallDetailHeaderPreview(
    @PreviewParameter(provider = CallTypeProvider::class)
    type: CallType
) {
    AppTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val subtitle = "Androidland (123) 456-7890"
            // Random.nextBoolean means this flag can differ between preview renders, so two
            // renders may not match.
            CallDetailsHeader(
                type,
                "Barack Obama",
                subtitle,
                Random.nextBoolean(),
                {},
            )
        }
    }
}
