/*
 * Shows the team chat conversations screen: an app bar with a back action above a body chosen from
 * the view model's observed state. TeamchatConversationsListScreen collects observableViewState
 * and renders one of four outcomes: a loading indicator, an error message, an empty-state prompt,
 * or the conversation list. The empty prompt and the list both receive the view model's
 * startNewDirectMessage reference, and the list also gets onConversationClicked, so user actions
 * go back to the view model while state comes down from it. TeamchatEmptyConversationsUi keeps no
 * state and only reports button clicks through its callback.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversationsList

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun TeamchatConversationsListScreen(
    viewModel: TeamchatConversationsListViewModel,
    onBackClicked: () -> Unit,
) {
    // The content lambda must apply paddingValues, or the body would be drawn underneath the top
    // app bar.
    Scaffold(
        topBar = {
            PodiumAppBar(
                title = stringResource(R.string.team_chat),
                onBackPressed = onBackClicked
            )
        }
    ) { paddingValues ->
        Box(
            Modifier
                .padding(paddingValues)
                .fillMaxSize()) {
            // As the first child of the Box, the divider sits at the top edge and is drawn beneath
            // whichever state content follows it.
            Divider(
                color = ExtendedPodiumTheme.colors.divider
            )
            // Collection runs only while the lifecycle is at least STARTED, and each new state
            // emitted triggers a recomposition of this block.
            val viewState by viewModel.observableViewState.collectAsStateWithLifecycle()
            // Branch order sets priority: a state with both isLoading and isError true shows the
            // loader, and isEmpty is checked only when neither flag is set.
            when {
                viewState.isLoading -> LoadingScreen()
                viewState.isError -> Text(text = stringResource(id = R.string.error_loading_conversations), modifier = Modifier.align(Alignment.Center))
                // Modifier.align is available here because this call sits inside the Box's
                // BoxScope, so the prompt is centred in the padded area.
                viewState.isEmpty -> TeamchatEmptyConversationsUi(
                    modifier = Modifier.align(Alignment.Center),
                    viewModel::startNewDirectMessage
                )
                else -> TeamchatConversationsList(
                    viewState,
                    viewModel::onConversationClicked,
                    viewModel::startNewDirectMessage
                )
            }
        }
    }
}

@Composable
fun TeamchatEmptyConversationsUi(
    modifier: Modifier = Modifier,
    onStartDMClicked: () -> Unit,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The drawable is picked from the system dark-theme setting, not from the app theme, and
        // has no content description.
        Image(
            painter = painterResource(
                id = if(isSystemInDarkTheme()) R.drawable.img_paper_plane_dark else R.drawable.img_paper_plane_light
            ),
            contentDescription = null
        )
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.message_with_your_team),
            style = MaterialTheme.typography.subtitle1,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.start_a_dm_description),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.body2,
            color = ExtendedPodiumTheme.colors.podiumBodyGray,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(24.dp))
        // With a transparent background and zero elevation in every state, the button renders
        // flat, with only its 1dp border outlining it.
        Button(
            onClick = { onStartDMClicked() },
            modifier = Modifier,
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(1.dp, color = ExtendedPodiumTheme.colors.buttonBorder),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent
            ),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                hoveredElevation = 0.dp,
                focusedElevation = 0.dp
            )
        ) {
            // This label is a literal string, unlike the other texts on this screen, which come
            // from string resources.
            Text(text = "+ New DM")
        }
        // Extra space below the button nudges the content upwards
        Spacer(Modifier.height(120.dp))
    }
}
