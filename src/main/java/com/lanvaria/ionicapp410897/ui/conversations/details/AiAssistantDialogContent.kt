/*
 * Renders the body of the AI assistant dialog as a composable function object. It draws a labelled
 * header, then either a loading row or the reply text, then a row of Cancel, Retry and Use answer
 * buttons. The class holds one state object and three callbacks, and it reads state.isLoading and
 * state.aiReply each time it composes. Each button only forwards to its callback. Use answer
 * passes the current aiReply string to onAiReplySelected.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors

private class AiAssistantDialogContent(
    private val state: AiAssistantState,
    private val onDismiss: () -> Unit,
    private val onAiRetry: () -> Unit,
    private val onAiReplySelected: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_ai_assistant),
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = Color.Unspecified
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = stringResource(R.string.ai_assistant).uppercase(),
                    style = MaterialTheme.typography.caption.copy(
                        color = ExtendedPodiumTheme.colors.invertedBackground,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 1.sp
                    )
                )
            }

            // Only the middle slot switches on isLoading; the buttons stay visible in both cases.
            // So Use answer can be pressed while loading, and it sends whatever aiReply holds at
            // that moment.
            if (state.isLoading) {
                LoadingAiReplyRow()
            } else {
                TypingText(text = state.aiReply)
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives Cancel all the width that Retry and the Use answer button (at
                // least 120dp) leave over. Together with End arrangement, this packs the row to
                // the full width.
                OutlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier.height(32.dp).weight(1f),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                    contentPadding = PaddingValues(horizontal = 8.dp)
                ) {
                    Text(stringResource(R.string.cancel))
                }
                Spacer(Modifier.width(8.dp))
                OutlinedButton(
                    onClick = { onAiRetry() },
                    modifier = Modifier.height(32.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                    contentPadding = PaddingValues(horizontal = 8.dp)
                ) {
                    Text(stringResource(R.string.retry))
                }
                Spacer(Modifier.width(8.dp))
                // The lambda reads state.aiReply when the button is clicked, not when the button
                // is composed.
                Button(
                    onClick = { onAiReplySelected(state.aiReply) },
                    modifier = Modifier.height(32.dp).widthIn(min = 120.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = PodiumColors.BlueBase),
                    contentPadding = PaddingValues(horizontal = 8.dp)
                ) {
                    Text(stringResource(R.string.use_answer))
                }
            }
        }
    }
}
