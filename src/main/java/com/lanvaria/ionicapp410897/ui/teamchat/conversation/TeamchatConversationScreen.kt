/*
 * Assembles the team chat conversation screen from the view model's state flow: a top bar, the
 * message area, a divider, and then either the message composer or an emoji picker. State is
 * collected with lifecycle awareness, so collection pauses while the screen is below the started
 * state. Every user action is passed straight to a view model method. The message area shows an
 * error, loading placeholders or the paged content, in that priority. A mention dropdown is
 * overlaid at the bottom of the same box while the view model flags it visible, and picking a user
 * is sent back to the view model.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.LoadingShimmer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.SubcomposeAsyncImage
import com.aghajari.emojiview.appleprovider.AXAppleEmojiProvider
import com.aghajari.emojiview.emoji.Emoji
import com.aghajari.emojiview.emoji.EmojiCategory
import com.lanvaria.ionicapp410897.common.composables.Initials
import com.lanvaria.ionicapp410897.ui.common.ErrorScreen
import com.lanvaria.ionicapp410897.ui.conversations.details.ConversationLoadingTopBar
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

private val lambda1: @Composable (() -> Unit) = {
    Icon(
        painterResource(R.drawable.ic_back_arrow),
        null,
        tint = MaterialTheme.colors.onBackground
    )
}

private val lambda2: @Composable (() -> Unit) = {
    Icon(
        Icons.Default.MoreVert,
        contentDescription = null
    )
}

private val lambda3: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = { state ->
    LoadingShimmer(
        modifier = Modifier,
    )
}

@Composable
fun TeamchatConversationScreen(
    viewModel: TeamchatConversationViewModel,
    onBackPressed: () -> Unit,
) {
    // Every branch below reads from this one snapshot, which is replaced on each emission.
    val state by viewModel.observableViewState.collectAsStateWithLifecycle()
    // A null conversation counts as not a group message.
    val isGroupMessage = state.conversation?.isGroupMessage == true

    Scaffold(
        topBar = {
            TeamchatConversationTopBar(
                model = state.conversation,
                currentUserUid = state.currentUser.uid,
                onBackPressed = onBackPressed,
                onDetailsClick = viewModel::onDetailsClicked
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.TopStart,
        ) {

            Column(modifier = Modifier.fillMaxSize()) {

                // Error is checked before loading, so a failed load shows the error even if
                // isLoading is still set. Each branch takes weight(1f) so it fills the height that
                // the divider and composer leave.
                when {
                    state.hasError -> {
                        ErrorScreen(
                            message = stringResource(R.string.conversation_detail_screen_error),
                            modifier = Modifier.weight(1f)
                        )
                    }
                    state.isLoading -> {
                        TeamchatMessagesLoading(modifier = Modifier.weight(1f))
                    }
                    else -> {
                        TeamchatConversationContent(
                            pagingState = state.pagingState,
                            state = state.messagesState,
                            reactions = viewModel.chatReactions,
                            isGroupMessage = isGroupMessage,
                            modifier = Modifier.weight(1f),
                            fetchNextPage = viewModel::fetchMessagesNextPage,
                            onMessageClicked = viewModel::onMessageClicked,
                            onReactionClicked = viewModel::onReactionClicked,
                            onReactClicked = viewModel::onReactClicked,
                            onMarkChatUnread = viewModel::onMarkChatAsUnread,
                        )
                    }
                }

                Divider(
                    color = ExtendedPodiumTheme.colors.divider
                )

                // A non-null reaction draft swaps the composer for the emoji picker, and a chosen
                // emoji goes to onReactionSelected.
                if(state.currentReactionDraft == null) {
                    TeamchatComposer(
                        textState = viewModel.composerText,
                        composerImagesToSend = state.composerMediaToSend,
                        mentions = viewModel.composerMentions,
                        onTextChanged = viewModel::onComposerTextChanged,
                        onSendClicked = viewModel::onSendClicked,
                        onImageIconClicked = viewModel::onImageIconClicked,
                        onAtClicked = viewModel::onAtClicked,
                        deleteImageFromComposer = viewModel::deleteMediaFromComposer,
                    )
                } else {
                    EmojiKeyboard(viewModel::onReactionSelected)
                }
            }


            // Drawn after the Column inside the Box, so it lies over the messages. The 96dp bottom
            // padding lifts it above the composer area.
            if (viewModel.mentionDropdownVisibility.value) {
                TeamchatMentionUserDropdown(
                    users = state.users,
                    onUserClicked = viewModel::addMention,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 96.dp),
                )
            }
        }
    }
}

/**
 * Category-tabbed emoji picker taking 30% of the available height. The selected category is
 * remembered local state that starts at the provider's first category. Tapping a tab swaps the
 * grid's content, and tapping an emoji passes its unicode string to onEmojiClicked. The !!
 * assertions throw if the provider's category list is null, and first() throws if it is empty.
 */
@Composable
fun EmojiKeyboard(
    onEmojiClicked: (String) -> Unit
) {
    val emojiCategories = AXAppleEmojiProvider.emojiCategories
    var selectedCategory: EmojiCategory by remember { mutableStateOf(emojiCategories!!.first()) }
    Column(
        Modifier
            .background(MaterialTheme.colors.surface)
            .fillMaxHeight(0.3f)
    )
    {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // The tab equal to selectedCategory is tinted primary and all others onSurface.
            emojiCategories!!.forEach { category ->
                IconButton(
                    onClick = { selectedCategory = category },
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(
                        painter = painterResource(category.icon),
                        contentDescription = null,
                        tint = if (category == selectedCategory) {
                            MaterialTheme.colors.primary
                        } else {
                            MaterialTheme.colors.onSurface
                        }
                    )
                }
            }
        }
        Divider()
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
                // Adaptive cells fit as many columns of at least 36dp as the width allows, then
                // widen them to fill it; a 340dp content width gives 9 columns of about 37.8dp.
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(36.dp),
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 12.dp)
                ) {
                    val emojis = selectedCategory.emojis
                    // Items have no key, so they are identified by position within the current
                    // category.
                    items(emojis) { emoji: Emoji ->
                        Text(
                            text = emoji.unicode,
                            modifier = Modifier.clickable { onEmojiClicked(emoji.unicode) }
                        )
                    }
                }
        }
    }
}

/**
 * Loading placeholder made of three shimmer rows stacked at the bottom of the area, each followed
 * by 16dp of space. The caller's modifier carries the weight that sizes the area.
 */
@Composable
fun TeamchatMessagesLoading(modifier: Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            TeamchatMessageLoading()
            Spacer(modifier = Modifier.height(16.dp))
            TeamchatMessageLoading()
            Spacer(modifier = Modifier.height(16.dp))
            TeamchatMessageLoading()
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * One placeholder message: a 32dp rounded square for the avatar and an 80dp-high block for the
 * text, separated by 4dp.
 */
@Composable
fun TeamchatMessageLoading() {
    Row(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 0.dp
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        LoadingShimmer(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp))
        )

        Spacer(modifier = Modifier.width(4.dp))

        LoadingShimmer(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .clip(RoundedCornerShape(4.dp))
        )
    }
}

/**
 * Back button, then a title chosen by the model. It shows a loading placeholder while the model is
 * null, a group title with a details menu for group chats, or the other member's avatar and name
 * otherwise. Only group chats get the menu that calls onDetailsClick.
 */
@Composable
fun TeamchatConversationTopBar(
    model: TeamchatConversationModel?,
    currentUserUid: String,
    onBackPressed : () -> Unit,
    onDetailsClick: () -> Unit
) {
    TopAppBar(backgroundColor = MaterialTheme.colors.background) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            val navigateText = stringResource(id = R.string.navigate)
            IconButton(
                onClick = onBackPressed,
                modifier = Modifier.semantics(mergeDescendants = false) {
                    contentDescription = navigateText
                }
            ) {
                Icon(
                    painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = stringResource(id = R.string.navigate)
                )
            }

            Spacer(modifier = Modifier.width(4.dp))

            when {
                model == null -> {
                    ConversationLoadingTopBar()
                }
                model.isGroupMessage -> {
                    // weight(1f) gives the title the leftover width so the menu stays at the end
                    // of the bar.
                    TeamchatGroupAppBarTitle(model, modifier = Modifier.weight(1f))
                    TeamchatConversationMenu(
                        onDetailsClick,
                        stringResource(R.string.conversation_menu)
                    )
                }
                else -> {
                    TeamchatAppBarTitle(model, currentUserUid)
                }
            }
        }
    }
}

/**
 * A single icon button that calls onDetailsClick directly. The description goes on the button's
 * semantics, and the icon is always tinted black.
 */
@Composable
fun TeamchatConversationMenu(
    onDetailsClick: () -> Unit,
    description: String
) {
    Box {
        IconButton(
            onClick = onDetailsClick,
            modifier = Modifier.semantics(mergeDescendants = false) {
                contentDescription = description
            }
        ) {
            Icon(
                painterResource(id = R.drawable.ic_more),
                contentDescription = null,
                tint = Color.Black
            )
        }
    }
}

/**
 * Avatar and name for a one-to-one chat. When no other member is found, the initials fall back to
 * the conversation name and the contact info to empty. The avatar image is used only when that
 * member has a URL; it is cropped into a 32dp rounded square, with a shimmer while it loads,
 * inside a 36 by 40dp slot.
 */
@Composable
fun TeamchatAppBarTitle(
    conversation: TeamchatConversationModel,
    currentUserUid: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The other participant of the conversation
        val user = conversation.members.firstOrNull { it.uid != currentUserUid }
        Box(
            modifier = Modifier
                .height(40.dp)
                .width(36.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            if (user?.avatarUrl != null) {
                SubcomposeAsyncImage(
                    model = user.avatarUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .align(Alignment.Center),
                    loading = {
                        LoadingShimmer(modifier = Modifier.fillMaxSize())
                    },
                    contentScale = ContentScale.Crop
                )
            } else {
                // Contact info prefers phone, then email, then an empty string.
                Initials(
                    modifier = Modifier.align(Alignment.CenterStart),
                    name = user?.name ?: conversation.name,
                    phoneOrEmail =  user?.phone ?: (user?.email ?: "")
                )
            }

        }


        Spacer(modifier = Modifier.width(4.dp))

        // The conversation's own name wins over the member's name; with neither, the title is
        // empty.
        Text(
            text = conversation.name ?: (user?.name ?: ""),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.subtitle1
        )
    }
}

/**
 * Two lines for group chats. The first is the conversation name or, when that is null, the
 * members' names joined by commas (members X and Y give "X, Y"), cut to one line with an ellipsis.
 * The second is a caption formatted with membersCount minus one, so 5 members pass 4.
 */
@Composable
fun TeamchatGroupAppBarTitle(
    conversation: TeamchatConversationModel,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        Text(
            text = conversation.name ?: conversation.members.map { it.name }.joinToString(", "),
            color = MaterialTheme.colors.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.subtitle1
        )
        Text(
            text = stringResource(
                id = R.string.you_and_others,
                conversation.membersCount - 1
            ),
            style = MaterialTheme.typography.caption,
        )
    }
}
