/*
 * Shows a screen for assigning a conversation to a user, driven by the state that
 * AssignToViewModel exposes. The top bar holds a back action and an unassign button, which is
 * enabled only when the state allows it. The body has a search bar that sends queries to the view
 * model, followed by an error message, an empty-results message or a paged user list. Every click
 * passes the state's current conversationId to the view model, so the view model never needs it
 * from this screen separately.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.PodiumComposeMessageOneScreen
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun AssignToScreen(
    viewModel: AssignToViewModel,
    onBackPressed: () -> Unit
) {
    // Collection runs only while the lifecycle is at least started; reading through the delegate
    // recomposes the screen on every new state, and click lambdas read whatever state is current
    // when tapped.
    val state by viewModel.observableModel.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            Box(
                Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The fixed 800dp width matches the body column, so the bar lines up with the
                // content beneath it when both are centred in a wider window.
                Column(
                    Modifier
                        .width(800.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Elevation is zero, so the Divider below is the only visual edge between bar
                    // and body.
                    PodiumAppBar(
                        title = stringResource(id = R.string.assign_to),
                        onBackPressed = onBackPressed,
                        backgroundColor = ExtendedPodiumTheme.colors.surface,
                        elevation = 0.dp,
                        actions = {
                            TextButton(
                                onClick = { viewModel.onUnassignClicked(previousAssignedUser = state.assignedUserUid, conversationId = state.conversationId) },
                                modifier = Modifier.padding(end = 8.dp),
                                enabled = state.enableUnassignButton
                            ) {
                                Text(text = stringResource(id = R.string.unassign_button))
                            }
                        }
                    )

                    Divider()
                }
            }
        }
    ) { paddingValues ->
        Box(
            Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The padding comes after the background, so the surface colour also fills the area
            // reserved for the top bar while the content starts below it.
            Column(
                Modifier
                    .fillMaxHeight()
                    .width(800.dp)
                    .background(ExtendedPodiumTheme.colors.surface)
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Search
                AssignUserSearchBar(onSearchCLick = viewModel::newContactSearchCall)

                // Error is checked first, so it wins even with users present; with users empty and
                // isLoading true, the list is still shown rather than the no-results message.
                if (state.error) {
                    // Uses the message composable's default arguments.
                    PodiumComposeMessageOneScreen()
                } else if (state.users.isEmpty() && !state.isLoading) {
                    PodiumComposeMessageOneScreen(
                        title = stringResource(id = R.string.no_results),
                        message = stringResource(id = R.string.no_contact_with_that_name)
                    )
                } else {
                    // Clicks send the conversationId from the state at click time; getNextPage is
                    // left to UserList to call when more rows are needed.
                    UserList(
                        state = state,
                        onClickItem = {userUid ->
                            viewModel.onUserToAssignClicked(userUid = userUid, conversationId = state.conversationId)
                        },
                        getNextPage = viewModel::fetchNextPage
                    )
                }
                // Leaves a gap at the bottom of the column after whichever branch rendered.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
