/*
 * Builds the screen for choosing team members to start a new chat. The entry composable collects
 * the view model's state and passes plain callbacks to a stateless content composable. Each edit
 * in the search bar sends the full text to updateSearchFilter, and the list draws
 * state.filteredMembers. The selection lives in a remembered list on this screen: every tap
 * toggles a member there and then passes that list to updateSelectedMembers. The app bar's chat
 * text calls onCreateNewChat, and while state.isLoading is true a loading view replaces the list
 * but not the search bar.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.start

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatUserModel
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.Utils

/**
 * Entry point that wires the view model to the content, so the content itself reads no view model.
 */
@Composable
fun StartConversationTeamchatScreen(
    viewModel: StartTeamchatViewModel,
    onBackPress: () -> Unit
) {
    // Collection follows the lifecycle, pausing when it drops below started, and each new state
    // recomposes the content.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // After the named state, the callbacks are positional, so their order must match
    // StartTeamchatContent: back, selection update, chat, search.
    StartTeamchatContent(
        state = state,
        onBackPress,
        viewModel::updateSelectedMembers,
        viewModel::onCreateNewChat,
        viewModel::updateSearchFilter
    )
}

@Composable
private fun StartTeamchatContent(
    state: StartTeamchatState,
    onBackPressed: () -> Unit,
    onSelectedMembersUpdate: (List<TeamchatUserModel>) -> Unit,
    onChatPressed: () -> Unit,
    onSearchFilterChanged: (String) -> Unit
) {
    // The selection is held here rather than read from state, so it outlasts recompositions and
    // filter changes. It is not kept across configuration changes because it uses remember, not
    // rememberSaveable. If member A is selected and the filter then hides A, A stays selected and
    // shows its radio as selected again when it reappears.
    val selectedMembers = remember { mutableStateListOf<TeamchatUserModel>() }

    Scaffold(
        topBar = {
            StartTeamchatAppBar(
                title = stringResource(R.string.new_message),
                onNavIconPressed = onBackPressed,
                onChatPressed = onChatPressed
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.payment_day_night_surface))
                    .padding(innerPadding)
            ) {
                // The dividers frame the search bar above and below, whether or not the list is
                // loading.
                Divider()
                StartConversationSearchBar(onSearchFilterChanged = onSearchFilterChanged)
                Divider()

                // Only the list is swapped for the loading view, so typing in the search bar keeps
                // working during a load.
                if (state.isLoading) {
                    LoadingScreen()
                } else {
                    LazyColumn(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                    ) {
                        // No key is given, so rows are matched by position when the filtered list
                        // changes.
                        items(state.filteredMembers) { member ->
                            MemberItem(member, selectedMembers) { selected ->
                                // Tapping a member toggles it in the selection
                                if (selectedMembers.contains(selected)) {
                                    // Membership is decided by equals of TeamchatUserModel, so two
                                    // equal models count as one member.
                                    selectedMembers.remove(selected)
                                } else {
                                    selectedMembers.add(selected)
                                }
                                // The snapshot list itself is passed, not a copy, so later toggles
                                // change the object the receiver got. Tapping A, then B, then A
                                // sends [A], then [A, B], then [B].
                                onSelectedMembersUpdate(selectedMembers)
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * Top bar with a back button and title on the left and a clickable chat label on the right.
 */
@Composable
fun StartTeamchatAppBar(
    title: String,
    onNavIconPressed: () -> Unit,
    onChatPressed: () -> Unit
) {
    TopAppBar(
        backgroundColor = colorResource(id = R.color.payment_day_night_surface),
        elevation = 1.dp,
        title = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Resolved here because the semantics block is not composable and cannot call
                    // stringResource.
                    val navigateDescription = stringResource(R.string.navigate)
                    IconButton(
                        modifier = Modifier
                            .semantics {
                                contentDescription = navigateDescription
                            }
                            .size(24.dp),
                        onClick = onNavIconPressed,
                    ) {
                        // The icon's own description is null because the button's semantics
                        // already carry one, so the text is not read twice.
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                    Spacer(Modifier.width(16.dp))
                    Text(
                        title,
                        modifier = Modifier.wrapContentWidth(),
                        style = MaterialTheme.typography.h6.copy(
                            fontSize = 16.sp,
                        )
                    )
                }
                // Read outside the semantics lambda for the same reason as the back button's
                // description.
                val startDmDescription = stringResource(R.string.start_a_dm)
                Text(
                    text = stringResource(R.string.chat),
                    modifier = Modifier
                        .semantics {
                            contentDescription = startDmDescription
                        }
                        .wrapContentWidth()
                        .clickable { onChatPressed.invoke() },
                    color = colorResource(id = R.color.podium_blue),
                    style = MaterialTheme.typography.h6.copy(
                        fontSize = 14.sp,
                        letterSpacing = 1.3.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
            }
        }
    )
}

/**
 * Search field prefixed by the "to" label, which reports each change to its caller.
 */
@Composable
private fun StartConversationSearchBar(onSearchFilterChanged: (String) -> Unit) {
    // The text is held locally, not taken from state, so the field shows exactly what was typed
    // and the caller only receives it.
    var searchText by remember { mutableStateOf("") }
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.to),
            style = MaterialTheme.typography.h6.copy(
                fontSize = 14.sp
            )
        )
        // The transparent colors remove the filled background and the underline, so the field
        // blends into the row.
        TextField(
            modifier = Modifier.padding(top = 5.dp),
            value = searchText,
            onValueChange = {
                searchText = it
                onSearchFilterChanged.invoke(searchText)
            },
            textStyle = MaterialTheme.typography.h6.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            ),
            placeholder = {
                Text(text = stringResource(R.string.search))
            },
            colors = TextFieldDefaults.textFieldColors(
                textColor = MaterialTheme.colors.onSurface,
                disabledTextColor = Color.Transparent,
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            ),
        )
    }
}

/**
 * One selectable member row: avatar, name, and a radio button whose value comes from
 * selectedMembers.
 */
@Composable
internal fun MemberItem(
    item: TeamchatUserModel,
    selectedMembers: List<TeamchatUserModel>,
    onItemSelected: (TeamchatUserModel) -> Unit
) {
    // Uses phone first, then email, then an empty string; the result only picks the placeholder
    // through Utils.getAvatarResId.
    val phoneNumber = item.phone ?: item.email.orEmpty()

    // Both the whole row and the radio button call onItemSelected, so a tap on either toggles the
    // member once.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemSelected(item) }
            .padding(horizontal = 16.dp, vertical = 3.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The placeholder shows while avatarUrl is loading, and the image is cropped to a 32dp
            // square with rounded corners.
            AsyncImage(
                model = item.avatarUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(shape = RoundedCornerShape(8.dp)),
                placeholder = painterResource(id = Utils.getAvatarResId(phoneNumber)),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.size(6.dp))
            Text(
                text = item.name,
                style = MaterialTheme.typography.h6.copy(fontSize = 16.sp)
            )
        }

        // The selected flag is computed again on each recomposition from selectedMembers. Passed
        // positionally, the colors are the selected color (primary) and the unselected color
        // (greyLighter).
        RadioButton(
            selected = selectedMembers.contains(item),
            onClick = { onItemSelected.invoke(item) },
            colors = RadioButtonDefaults.colors(
                MaterialTheme.colors.primary, ExtendedPodiumTheme.colors.greyLighter
            ),
        )
    }
}
