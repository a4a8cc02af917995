/*
 * Draws the inbox side drawer with Compose. InboxNavDrawer collects the view model's inbox state
 * and passes it to the stateless InboxScreen. InboxScreen always draws the location header, then
 * shows a loading view, an error view, or the item list. Items are grouped by their home menu
 * category, and the groups are sorted by that category's own ordering. InboxList then picks a
 * layout for each group, and InboxUiItem draws every row and hands the domain item back through
 * the click callback. Settings clicks go to the view model; location, do-not-disturb and item
 * clicks are passed up to the caller.
 */
package com.lanvaria.ionicapp410897.ui.inbox

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.ContactStatusInboxItem
import com.lanvaria.ionicapp410897.domain.ElementCategory
import com.lanvaria.ionicapp410897.domain.ElementPriority
import com.lanvaria.ionicapp410897.domain.InboxItem
import com.lanvaria.ionicapp410897.domain.InboxItemType
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.domain.StandardInboxItem
import com.lanvaria.ionicapp410897.ui.common.ActionRequiredBadge
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.ConversationsListViewModel
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.HomeMenuElementCategory
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.InboxHeaderUiState
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.InboxIcNotificationType
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.InboxItemUiState
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.InboxUiState
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter

/**
 * Connects the view model to the stateless screen, so InboxScreen can be previewed or tested with
 * a plain InboxUiState and no view model.
 */
@Composable
fun InboxNavDrawer(
    viewModel: ConversationsListViewModel,
    onLocationIconClicked: () -> Unit,
    onDoNotDisturbClicked: (Boolean) -> Unit,
    onInboxItemClicked: (InboxItem) -> Unit,
) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Reading
    // .value here makes this composable recompose each time a new inbox state is emitted.
    val uiState = viewModel.observableInboxState
        .collectAsStateWithLifecycle()
        .value

    // Settings goes to the view model by method reference, while the other three callbacks come
    // from the caller unchanged.
    InboxScreen(
        uiState = uiState,
        onLocationIconClick = onLocationIconClicked,
        onClickInboxItem = onInboxItemClicked,
        onSettingsClicked = viewModel::onSettingsClicked,
        onDoNotDisturbClicked = onDoNotDisturbClicked
    )
}

/**
 * Holds no state of its own: everything shown comes from uiState, and every interaction leaves
 * through the callbacks.
 */
@Composable
fun InboxScreen(
    uiState: InboxUiState,
    onLocationIconClick: () -> Unit,
    onClickInboxItem: (InboxItem) -> Unit,
    onSettingsClicked: () -> Unit,
    modifier: Modifier = Modifier,
    onDoNotDisturbClicked: (Boolean) -> Unit,
) {

    Column(
        modifier = modifier
            .fillMaxSize()
    ) {
        // The header sits outside the loading and error branches, so do-not-disturb, settings and
        // location stay usable while loading and after a failure.
        InboxLocationHeader(
            state = uiState.inboxHeaderUiState,
            onLocationClicked = onLocationIconClick,
            onSettingsClicked = onSettingsClicked,
            onDoNotDisturbClicked = onDoNotDisturbClicked
        )
        // Loading is checked first, so when isLoading and isError are both true the loading screen
        // is shown rather than the error.
        if (uiState.isLoading) {
            LoadingScreen()
        } else if (uiState.isError) {
            InboxErrorScreen()
        } else {
            // groupBy keeps each category's items in their incoming order, and toSortedMap then
            // orders the categories themselves. A category with no items produces no key, so it
            // draws nothing at all, not even a header.
            val categories = uiState.inboxItemUiState
                .groupBy { it.homeMenuElementCategory }
                .toSortedMap()
            // The list is only shown once a location is known
            uiState.inboxHeaderUiState?.location?.let { location ->
                InboxList(
                    categories,
                    onClickInboxItem,
                    location.name
                )
            }
        }
    }
}

/**
 * Fills the space under the header with one centred message. There is no retry action here.
 */
@Composable
fun InboxErrorScreen() {
    Column(
        modifier = Modifier
            .padding(top = 12.dp, bottom = 32.dp)
            .fillMaxSize()
    ) {
        Text(
            text = stringResource(id = R.string.error_loading_inbox),
            Modifier
                .padding(horizontal = 32.dp)
                .align(Alignment.CenterHorizontally)
        )
    }
}

/**
 * Takes items already grouped by category, and picks a layout for each category in the map's
 * iteration order. headerName reaches the output only through toCategoryName.
 */
@Composable
fun InboxList(
    categories: Map<HomeMenuElementCategory, List<InboxItemUiState>>,
    onItemEventHandler: (InboxItem) -> Unit,
    headerName: String
) {
    // This is a plain scrolling Column, not a lazy list, so every row is composed at once.
    // rememberScrollState keeps the scroll offset across recompositions.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        categories.forEach { (category, elements) ->
            when (category) {
                // The contact status group gets its own collapsible section with a fixed title.
                HomeMenuElementCategory.ContactStatus -> {
                    ContactStatusCategory(elements, onItemEventHandler)
                }

                // Only the first failed item is drawn, followed by a divider. An empty list draws
                // nothing because firstOrNull returns null.
                HomeMenuElementCategory.FailedToSend -> {
                    elements.firstOrNull()?.let { element ->
                        InboxUiItem(element, onItemEventHandler)
                        Divider(
                            modifier = Modifier.padding(vertical = 12.dp),
                            color = PodiumDesignSystem.colors.surface.sheetAndModals.modalPageDivider
                        )
                    }
                }

                else -> {
                    // Of the remaining categories, only Unread gets a title row. Its text is the
                    // category passed through toCategoryName, which for Unread gives the
                    // category's name.
                    if (category == HomeMenuElementCategory.Unread) {
                        HeaderItemHomeMenu(category.toCategoryName(headerName))
                    }
                    // Every element is drawn as a row, but only the last one can be followed by a
                    // divider. With three elements, indices 0 and 1 return early and index 2 gets
                    // the divider, so dividers separate groups, not rows.
                    elements.forEachIndexed { index, element ->
                        InboxUiItem(element, onItemEventHandler)
                        if (index != elements.lastIndex) {
                            return@forEachIndexed
                        }
                        // Custom groups end without a divider, even after their last row.
                        if (category == HomeMenuElementCategory.Custom) return@forEachIndexed
                        Divider(
                            modifier = Modifier.padding(vertical = 12.dp),
                            color = PodiumDesignSystem.colors.surface.sheetAndModals.modalPageDivider
                        )
                    }
                }
            }
        }
        // Bottom padding so the last row is not flush with the end of the scroll area.
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Declared on ColumnScope so AnimatedVisibility uses its column form, which by default fades and
 * expands or shrinks vertically.
 */
@Composable
fun ColumnScope.ContactStatusCategory(
    elements: List<InboxItemUiState>,
    onItemEventHandler: (InboxItem) -> Unit
) {
    // The section starts expanded. remember keeps the flag only while this composable stays in the
    // composition, so it is not saved across recreation.
    var isExpanded by remember { mutableStateOf(true) }
    // Tapping the title flips the flag, and the header's chevron animates to match.
    HeaderItemHomeMenu(
        elementCategory = stringResource(R.string.status),
        onClick = { isExpanded = isExpanded.not() },
        expanded = isExpanded
    )
    AnimatedVisibility(isExpanded) {
        Column(modifier = Modifier.fillMaxWidth()) {
            elements.forEachIndexed { index, element ->
                InboxUiItem(element, onItemEventHandler)
                // Same last-row rule as InboxList. The divider sits inside the animated block, so
                // it hides along with the rows when the section collapses.
                if (index != elements.lastIndex) return@forEachIndexed
                Divider(
                    modifier = Modifier.padding(vertical = 12.dp),
                    color = PodiumDesignSystem.colors.surface.sheetAndModals.modalPageDivider
                )
            }
        }
    }
}

/**
 * Default maps to the given string. Every other category maps to its own name, whatever string is
 * passed.
 */
private fun HomeMenuElementCategory.toCategoryName(address: String) = when (this) {
    HomeMenuElementCategory.Default -> address
    else -> this.name
}

/**
 * When onClick is null, the row is not clickable and has no chevron. The title is upper-cased and
 * kept to one line, with an ellipsis if too long.
 */
@Composable
fun HeaderItemHomeMenu(
    elementCategory: String,
    onClick: (() -> Unit)? = null,
    expanded: Boolean = false
) {
    // Modifier order matters here: the first 8dp top padding lies outside the touch area, and the
    // vertical 8dp padding after clickable lies inside it and enlarges the target.
    val modifier = Modifier
        .padding(top = 8.dp)
        .clickable(enabled = onClick != null, onClick = onClick ?: {})
        .padding(vertical = 8.dp)
        .fillMaxWidth()
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        // The chevron appears only for clickable headers, because only they can expand or
        // collapse.
        if (onClick != null) {
            // Expanded turns the chevron to -180 degrees and collapsed to 0, animated over 500 ms.
            // Flipping quickly reverses the animation from its current angle.
            val rotateDeg by animateFloatAsState(
                targetValue = if (expanded) -180f else 0f,
                animationSpec = tween(500),
                label = ""
            )
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .rotate(rotateDeg)
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = elementCategory.uppercase(),
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}

/**
 * Draws one row: an optional leading icon or emoji, the name with an optional AI tag, and a fixed
 * 24dp notification slot at the end.
 */
@Composable
fun InboxUiItem(
    inboxElementUiState: InboxItemUiState,
    onEventHandler: (InboxItem) -> Unit
) {
    val inboxItem = inboxElementUiState.inboxItem

    Row(
        modifier = Modifier
            .clickable {
                // The callback receives the domain item, not the UI state wrapping it.
                onEventHandler(inboxItem)
            }
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // A resource id of 0 means the type has no icon, since Android never gives a valid
        // resource the id 0. Without an icon, a contact status item shows its text icon instead;
        // any other item has no leading element.
        if (inboxItem.inboxItemType.iconResourceId != 0) {
            Icon(
                painter = painterResource(inboxItem.inboxItemType.iconResourceId),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 10.dp)
                    .size(24.dp),
                tint =
                    if (inboxElementUiState.homeMenuElementCategory == HomeMenuElementCategory.Unread) {
                        PodiumDesignSystem.colors.text.primary.textHeader
                    } else {
                        PodiumDesignSystem.colors.text.primary.textUnread
                    },
            )
        } else if (inboxItem is ContactStatusInboxItem) {
            Text(
                text = inboxItem.icon,
                modifier = Modifier
                    .padding(end = 12.dp),
                style = TextStyle(
                    fontSize = 16.8.sp,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Center,
                    lineHeight = 25.2.sp,
                )
            )
        }

        // The name block appears if the item has a non-blank name or its type has a name resource.
        // The text prefers the item's own name and falls back to the type's string only when the
        // name is null.
        if (inboxItem.name?.isNotBlank() == true || inboxItem.inboxItemType.nameResourceId != 0) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = inboxItem.name ?: stringResource(inboxItem.inboxItemType.nameResourceId),
                    color =
                        if (inboxElementUiState.homeMenuElementCategory == HomeMenuElementCategory.Unread ||
                            inboxElementUiState.homeMenuElementCategory == HomeMenuElementCategory.FailedToSend
                        ) {
                            PodiumDesignSystem.colors.text.primary.textHeader
                        } else {
                            PodiumDesignSystem.colors.text.primary.textUnread
                        },
                    fontSize = 16.sp,
                    fontWeight = when (inboxElementUiState.homeMenuElementCategory) {
                        HomeMenuElementCategory.Unread -> FontWeight.Medium
                        HomeMenuElementCategory.FailedToSend -> FontWeight.Medium
                        else -> FontWeight.Normal
                    }
                )
                // The small grey AI tag is added only for the AiAgentView type, right after the
                // name.
                if (inboxElementUiState.inboxItem.inboxItemType == InboxItemType.AiAgentView) {
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = "AI",
                        modifier = Modifier
                            .background(Color.LightGray, RoundedCornerShape(4.dp))
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        style = TextStyle(
                            color = Color.Gray,
                            fontSize = 12.sp,
                        )
                    )
                }
            }
        }
        // The weighted spacer pushes the notification slot to the end edge, however long the name
        // is.
        Spacer(modifier = Modifier.weight(1f))

        val amount = inboxItem.notificationAmount
        val notificationType = inboxElementUiState.inboxIcNotificationType

        // The slot is always 24 by 24dp, even when empty, so rows with and without indicators line
        // up.
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .height(24.dp)
                .width(24.dp)
        ) {

            // Only BlueDot, RedSquare and Number draw anything; every other type leaves the slot
            // empty.
            when (notificationType) {
                InboxIcNotificationType.BlueDot -> {
                    Icon(
                        painter = painterResource(notificationType.iconResourceId),
                        contentDescription = stringResource(R.string.img_description_inbox_items),
                        modifier = Modifier.align(Alignment.Center),
                        tint = customColor(notificationType)
                    )
                }

                InboxIcNotificationType.RedSquare -> {
                    // The badge gets the raw amount; any capping is left to ActionRequiredBadge.
                    ActionRequiredBadge(
                        amount,
                        Modifier.align(Alignment.Center)
                    )
                }

                InboxIcNotificationType.Number -> {
                    // Counts above nine are capped: 10 shows "9+", 9 shows "9", and 0 shows "0".
                    val amountText = if (amount > 9) "9+" else amount.toString()
                    Text(
                        text = amountText,
                        modifier = Modifier
                            .align(Alignment.Center),
                        color = PodiumColors.greyLight,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                else -> {}
            }
        }
    }
}

/**
 * state may be null, for example before any header data arrives. Every read of it is null-safe, so
 * the header still draws.
 */
@Composable
fun InboxLocationHeader(
    state: InboxHeaderUiState?,
    onLocationClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    onDoNotDisturbClicked: (Boolean) -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The logo tint follows the system dark-mode setting, not the app theme: white when
            // the system is dark, black otherwise.
            Image(
                painter = painterResource(R.drawable.ic_podium),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(40.dp),
                colorFilter = ColorFilter.tint(
                    if (isSystemInDarkTheme()) Color.White else Color.Black
                )
            )

            Spacer(modifier = Modifier.weight(1f))
            // The click passes the requested new value: true when the state says do-not-disturb is
            // off, and false when it is on or when state is null.
            IconButton(
                onClick = {
                    onDoNotDisturbClicked(state?.isDoNotDisturbEnabled == false)
                },
                modifier = Modifier
                    .padding(
                        top = 4.dp,
                        end = 18.dp
                    )
                    .size(24.dp)
            ) {
                // The grey inactive icon appears only when the flag is explicitly false. A null
                // state shows the red active icon.
                if (state?.isDoNotDisturbEnabled == false) {
                    Icon(
                        painter = painterResource(R.drawable.ic_dnd_inactive),
                        contentDescription = "",
                        tint = PodiumColors.greyLight,
                    )
                } else {
                    Icon(
                        painter = painterResource(R.drawable.ic_dnd_active),
                        contentDescription = "",
                        tint = PodiumColors.redBase,
                    )
                }

            }
            // The label is read here because stringResource is composable and cannot be called
            // inside the semantics lambda below.
            val cd = stringResource(R.string.inbox_side_menu_settings_button_description)
            IconButton(
                onClick = onSettingsClicked,
                modifier = Modifier
                    .padding(
                        top = 4.dp,
                        end = 22.dp
                    )
                    .size(24.dp)
                    .semantics(
                        mergeDescendants = false
                    ) {
                        // The inner icon has a null description, so this label is the only one
                        // announced for the settings button.
                        contentDescription = cd
                    }
            ) {
                // The icon uses the current content colour at medium alpha rather than a fixed
                // design-system colour.
                Icon(
                    painterResource(R.drawable.ic_setting),
                    modifier = Modifier.size(20.dp),
                    contentDescription = null,
                    tint = LocalContentColor.current.copy(alpha = ContentAlpha.medium)
                )
            }
        }
        ClickableLocationHeader(
            uiState = state,
            onClick = onLocationClicked
        )
        Spacer(modifier = Modifier.height(16.dp))

        Divider()
    }
}

/**
 * Shows the location name and, unless it is the all-locations entry, its address and phone. The
 * whole block opens the location picker when tapped.
 */
@Composable
private fun ClickableLocationHeader(
    uiState: InboxHeaderUiState?,
    onClick: () -> Unit,
) {
    // The chevron and the click are both enabled only when the visibility flag is true and a
    // location exists. After the check passes, uiState is smart-cast to non-null.
    val showArrow = uiState?.locationIconVisibility == true && uiState.location != null
    val description = stringResource(R.string.change_location)
    // The accessibility label is attached even when the click is disabled.
    val clickableModifier = Modifier
        .clickable(
            enabled = showArrow,
            onClick = onClick
        )
        .semantics(
            mergeDescendants = false
        ) {
            contentDescription = description
        }
    Column(
        modifier = clickableModifier
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = if (showArrow) Arrangement.SpaceBetween else Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Shows an empty string when there is no location. weight(1f) lets a long name end in
            // an ellipsis before the chevron instead of pushing it off screen.
            Text(
                text = uiState?.location?.name.orEmpty(),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f),
                style = MaterialTheme.typography.h6,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
            if (showArrow) {
                Icon(
                    painterResource(R.drawable.ic_chevron_down),
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .size(24.dp),
                    contentDescription = null,
                )
            }
        }
        // Comparing ?.not() with true skips the details when the location or its flag is null, as
        // well as for the all-locations entry.
        if (uiState?.location?.isAllLocations?.not() == true) {
            Text(
                text = uiState.location.address,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.caption,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )

            // The formatter can return null, and then the raw number is shown instead. For
            // example, an empty phone number is still shown as an empty line.
            val phoneNoFormatted = PhoneNumberFormatter.format(uiState.location.phoneNumber)
            val displayedPhoneNo = phoneNoFormatted ?: uiState.location.phoneNumber

            Text(
                text = displayedPhoneNo,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.caption,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        }
    }
}

/**
 * BlueDot maps to the theme's primary colour and RedSquare to its error colour; any other type is
 * transparent.
 */
@Composable
private fun customColor(type: InboxIcNotificationType) = when (type) {
    InboxIcNotificationType.BlueDot -> MaterialTheme.colors.primary
    InboxIcNotificationType.RedSquare -> MaterialTheme.colors.error
    else -> Color.Transparent
}

/**
 * Previews the header with a sample location and do-not-disturb off, so the inactive icon and the
 * location chevron both appear.
 */
@Preview
@Composable
fun HomeAppBarPreview() {
    AppTheme {
        InboxLocationHeader(
            onLocationClicked = {},
            onSettingsClicked = {},
            onDoNotDisturbClicked = {},
            state = InboxHeaderUiState(
                location = LocationModel(uid = "", name = "Potato Pancakes", address = "openSea", phoneNumber = ""),
                locationIconVisibility = true,
                isDoNotDisturbEnabled = false,
            )
        )
    }
}

/**
 * Builds two groups of three rows. Which section a row lands in depends on the map key, not the
 * row's own category. The contact status rows carry the Custom category, so they use the
 * non-Unread styling.
 */
@Preview
@Composable
fun InboxListPreview() {
    val mockUnreadConversations = mutableListOf<InboxItemUiState>()
    repeat(3) {
        mockUnreadConversations.add(
            InboxItemUiState(
                homeMenuElementCategory = HomeMenuElementCategory.Custom,
                inboxIcNotificationType = InboxIcNotificationType.RedSquare,
                inboxItem = StandardInboxItem(
                    name = "Name",
                    elementCategory = ElementCategory.CustomInbox,
                    elementPriority = ElementPriority.Unread,
                    notificationAmount = 10,
                    inboxItemType = InboxItemType.Custom
                )
            )
        )
    }
    val mockUnreadContactStatusConversations = mutableListOf<InboxItemUiState>()
    repeat(3) {
        mockUnreadContactStatusConversations.add(
            InboxItemUiState(
                homeMenuElementCategory = HomeMenuElementCategory.Custom,
                inboxIcNotificationType = InboxIcNotificationType.Empty,
                inboxItem = ContactStatusInboxItem(
                    name = "Name",
                    elementCategory = ElementCategory.CustomInbox,
                    elementPriority = ElementPriority.Read,
                    notificationAmount = 0,
                    inboxItemType = InboxItemType.ContactStatus,
                    order = it + 1,
                    icon = "👍"
                )
            )
        )
    }
    // mapOf keeps insertion order, so the contact status section draws before the custom rows.
    AppTheme {
        InboxList(
            mapOf(
                HomeMenuElementCategory.ContactStatus to mockUnreadContactStatusConversations,
                HomeMenuElementCategory.Custom to mockUnreadConversations
            ),
            {},
            "Test Header"
        )

    }
}

/**
 * No onClick is passed, so this header is neither clickable nor shows a chevron.
 */
@Preview
@Composable
fun HeaderItemHomeMenuPreview() {
    AppTheme {
        HeaderItemHomeMenu(
            elementCategory = stringResource(R.string.status)
        )
    }
}
