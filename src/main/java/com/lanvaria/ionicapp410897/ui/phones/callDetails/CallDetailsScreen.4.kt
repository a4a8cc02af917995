package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import java.util.Locale

@Composable
private fun SectionHeading(text: String) {
    Text(
        text = text.uppercase(Locale.ROOT),
        color = PodiumDesignSystem.colors.text.primary.textLabel,
        style = MaterialTheme.typography.overline.copy(fontWeight = FontWeight.Bold),
    )
}

@Composable
fun ColumnScope.CallSummary(
    state: CallDetailState,
    summaryUid: String?,
    summary: List<String>,
    hasSentFeedback: Boolean,
    sendPositiveFeedback: (String) -> Unit,
    negativeFeedbackClicked: () -> Unit,
) {
    // The heading and the bottom spacer sit outside AnimatedContent, so they appear at once rather
    // than animating. In the Hidden state the section takes no space at all.
    if (state != CallDetailState.Hidden) {
        SectionHeading(stringResource(R.string.call_summary))
    }
    // The transition runs only when state changes. New summary text within Loaded recomposes in
    // place.
    AnimatedContent(
        state,
        label = "",
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            when (it) {
                // Disabled, Hidden and Preparing all render an empty column.
                CallDetailState.Disabled -> {
                }
                CallDetailState.Hidden -> {
                }
                CallDetailState.Loading -> LoadingBlocks()
                CallDetailState.Preparing -> {
                }

                CallDetailState.Loaded -> {
                    // A Loaded state with an empty list shows the not-loaded error. The feedback
                    // bar is only offered when there are items to rate.
                    if (summary.isNotEmpty()) {
                        Spacer(Modifier.height(24.dp))
                        summary.forEach { summaryItem ->
                            SummaryItem(summaryItem)
                        }
                        // The feedback bar is shown until the user has sent feedback
                        AnimatedVisibility(
                            visible = !hasSentFeedback,
                        ) {
                            HelpfulFeedbackBar(
                                type = FeedbackType.CALL_SUMMARY,
                                uid = summaryUid,
                                onPositiveFeedback = sendPositiveFeedback,
                                onNegativeFeedback = negativeFeedbackClicked,
                            )
                        }
                    } else {
                        ErrorText(stringResource(R.string.call_summary_not_loaded))
                    }
                }

                CallDetailState.Error -> ErrorText(stringResource(R.string.call_transcript_not_loaded))
                CallDetailState.None -> DescriptionText(stringResource(R.string.no_call_summary_available))
            }
        }
    }
    if (state != CallDetailState.Hidden) {
        Spacer(Modifier.height(32.dp))
    }
}

@Composable
fun ColumnScope.SummaryItem(text: String) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The dot is decorative, so a null contentDescription makes screen readers skip it.
        Icon(
            painter = painterResource(R.drawable.ic_dot),
            contentDescription = null,
            modifier = Modifier.padding(start = 12.dp, top = 6.dp, end = 20.dp),
            tint = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
        )
        Text(
            text = text,
            color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
            style = MaterialTheme.typography.body1,
        )
    }
    // Each item adds 12dp below itself, including the last one.
    Spacer(Modifier.height(12.dp))
}
