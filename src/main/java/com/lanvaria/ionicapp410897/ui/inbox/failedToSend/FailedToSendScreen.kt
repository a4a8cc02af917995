/*
 * Shows the conversations whose messages failed to send, under an app bar with a back action. The
 * screen picks a loading view, an error message or the list from the model's flags. Each row
 * reports its conversation's uid to the caller when tapped, so navigation is left to whoever hosts
 * the screen.
 */
package com.lanvaria.ionicapp410897.ui.inbox.failedToSend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.data.conversations.ConversationWithFailedMessageEntity
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.ErrorScreen
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

@Composable
fun FailedToSendScreen(
    model: FailedToSendModel,
    onBackPressed: () -> Unit,
    onConversationClicked: (String) -> Unit
) {
    Scaffold(
        topBar = {
            PodiumAppBar(
                title = stringResource(R.string.failed_to_send),
                onBackPressed = onBackPressed
            )
        },
        content = { padding ->
            Column(
                modifier =
                    Modifier
                        .padding(padding)
                        .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The divider is drawn in every state, above the loading, error or list content.
                Divider(
                    color = PodiumDesignSystem.colors.surface.primary.pageDivider
                )
                // isLoading is checked first, so if both flags are true the loading view wins. The
                // list shows only when neither flag is set.
                when {
                    model.isLoading -> LoadingScreen()
                    model.isError ->
                        ErrorScreen(
                            message = stringResource(R.string.failed_messages_load_error)
                        )

                    else -> {
                        FailedToSendList(
                            failedMessages = model.failedMessages,
                            onConversationClicked = onConversationClicked
                        )
                    }
                }
            }
        }
    )
}

@Composable
fun FailedToSendList(
    failedMessages: List<ConversationWithFailedMessageEntity>,
    onConversationClicked: (String) -> Unit
) {
    LazyColumn(
        contentPadding = PaddingValues(top = 8.dp)
    ) {
        // Rows have no explicit key, so they are tracked by position. An empty list draws only the
        // 8.dp top padding, with no empty-state text.
        items(failedMessages) { conversation ->
            FailedToSendItem(
                conversation = conversation,
                onClick = { onConversationClicked.invoke(conversation.uid) }
            )
        }
    }
}

@Composable
@Preview
private fun FailedToSendScreenPreview() {
    AppTheme {
        // The model is built with its default constructor, so which branch the preview shows
        // depends on those defaults.
        FailedToSendScreen(
            model = FailedToSendModel(),
            onBackPressed = {},
            onConversationClicked = {}
        )
    }
}
