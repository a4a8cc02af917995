package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.phones.PhraseModel
import com.lanvaria.ionicapp410897.ui.common.LoadingShimmer
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

@Composable
fun ColumnScope.Transcript(
    state: CallDetailState,
    phrases: List<PhraseModel>,
    voicemailText: String?,
) {
    // The heading and the bottom spacer sit outside AnimatedContent, so they appear at once
    // without animating. Hidden drops them too, leaving no trace of the section, while Preparing
    // and Disabled keep both around an empty body.
    if (state != CallDetailState.Hidden) SectionHeading(stringResource(R.string.transcript))
    AnimatedContent(
        targetState = state,
        label = "",
    ) { state ->
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // This is the lambda's own state, not the outer one. During a transition the outgoing
            // content keeps drawing the state it was created for.
            when (state) {
                CallDetailState.Loaded -> {
                    // Phrases win over voicemail text. With neither, this shows the same message
                    // as Error.
                    if (phrases.isNotEmpty()) {
                        Spacer(Modifier.height(24.dp))
                        // A phrase with no startTime gets an empty string, so the item still
                        // renders.
                        phrases.forEach { phrase ->
                            TranscriptItem(phrase.speaker, phrase.startTime ?: "", phrase.content)
                        }
                    } else if (voicemailText != null) {
                        Text(
                            text = voicemailText,
                            modifier = Modifier.padding(top = 12.dp),
                            color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                            style = MaterialTheme.typography.body2,
                        )
                    } else {
                        ErrorText(stringResource(R.string.call_transcript_not_loaded))
                    }
                }
                CallDetailState.Loading -> LoadingBlocks()
                CallDetailState.Error -> ErrorText(stringResource(R.string.call_transcript_not_loaded))
                CallDetailState.None -> DescriptionText(stringResource(R.string.no_call_summary_available))
                // These states keep the animated area empty.
                CallDetailState.Preparing, CallDetailState.Disabled, CallDetailState.Hidden -> {}
            }
        }
    }
    if (state != CallDetailState.Hidden) Spacer(Modifier.height(36.dp))
}

@Composable
private fun ColumnScope.LoadingBlocks() {
    Spacer(Modifier.height(24.dp))
    LoadingBlock()
    Spacer(Modifier.height(16.dp))
    LoadingBlock()
    Spacer(Modifier.height(16.dp))
    LoadingBlock()
}

@Composable
private fun ColumnScope.LoadingBlock() {
    LoadingShimmer(Modifier.fillMaxWidth().height(12.dp).clip(RoundedCornerShape(4.dp)))
    // Second line of the placeholder covers half the width
    Row(Modifier.padding(top = 4.dp), Arrangement.Start, Alignment.Top) {
        LoadingShimmer(
            Modifier
                .height(12.dp)
                .weight(1f)
                .clip(RoundedCornerShape(4.dp)),
        )
        Spacer(Modifier.weight(1f))
    }
}
