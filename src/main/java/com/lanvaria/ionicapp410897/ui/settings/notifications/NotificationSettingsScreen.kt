/*
 * Renders a notification settings screen in Compose, driven entirely by a
 * NotificationSettingsViewState and a set of callbacks. The only state held here is the
 * scaffold/snackbar state and the scroll state. NotificationSettingsScreen picks one body through
 * a fixed priority chain: reset spinner, reset error, loading, permission denied, unsubscribed
 * status, fetch error, and finally the full list of toggles. Every toggle row reports the new
 * switch value and its NotificationSettingType through the single switchChanged callback, so the
 * caller maps each type to a field. The preview functions build fixed states to show each branch.
 */
package com.lanvaria.ionicapp410897.ui.settings.notifications

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.NotificationSettingsEntity
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.ErrorScreen
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.settings.notifications.composables.NotificationSettingsSectionTitleRow
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

/**
 * Previews the permission branch: loading, error and resetting are all off and hasDevicePermission
 * is false, so the chain stops at NotificationPermissionDeniedScreen before any subscription or
 * settings check.
 */
@Preview
@Composable
fun NotificationSettingsScreenNoPermissionPreview() {
    AppTheme {
        NotificationSettingsScreen(
            state = NotificationSettingsViewState(
                hasDevicePermission = false,
                isError = false,
                isLoading = false,
                isResettingConnection = false
            ),
            onBackPressed = {},
            switchChanged = { _, _ -> },
            navigateToSettings = {},
            resetConnection = {},
            cancelResetting = {},
            onSnackbarDisplayed = {})
    }
}

/**
 * Previews the toggle list with seven settings fields set; fields not passed rely on
 * NotificationSettingsEntity defaults, and the branch that renders also depends on the view
 * state's defaults for isSubscribed and isErrorResetting.
 */
@Preview
@Composable
fun NotificationSettingsScreenPreview() {
    AppTheme {
        NotificationSettingsScreen(
            state = NotificationSettingsViewState(
                hasDevicePermission = true,
                isError = false,
                isLoading = false,
                notificationSettings = NotificationSettingsEntity(
                    newMessageAssignedToYou = true,
                    newMessageUnassigned = false,
                    newMessageAssignedToOthers = true,
                    conversationAssignedToYou = true,
                    inboxDailyMessagesFollowUpAssignedToMeNotification = true,
                    inboxDailyMessagesFollowUpNotification = false,
                    productAnnouncements = true
                ),
                isResettingConnection = false
            ), onBackPressed = {}, switchChanged = { _, _ -> }, navigateToSettings = {}, resetConnection = {}, cancelResetting = {}, onSnackbarDisplayed = {})
    }
}

/**
 * Shows the three SubscriptionStatus cases side by side: subscribed with a date, unsubscribed with
 * a null date (the date line is hidden), and unsubscribed with a date.
 */
@Preview
@Composable
fun SubscriptionStatusPreview() {
    AppTheme {
        Column {
            SubscriptionStatus(
                isSubscribed = true, lastConnectionDate = "Apr 1, 2025, 15:00",
                modifier = Modifier.padding(top = 24.dp),
                resetConnection = {})
            SubscriptionStatus(
                isSubscribed = false, lastConnectionDate = null,
                modifier = Modifier.padding(top = 24.dp),
                resetConnection = {})
            SubscriptionStatus(
                isSubscribed = false, lastConnectionDate = "Jan 1, 2025, 09:00",
                modifier = Modifier.padding(top = 24.dp),
                resetConnection = {})
        }
    }
}

/**
 * isResettingConnection is checked first in the chain, so only the spinner renders here even
 * though settings, subscription and permission are all populated.
 */
@Preview
@Composable
fun ResettingConnectionPreview() {
    AppTheme {
        NotificationSettingsScreen(
            state = NotificationSettingsViewState(
                isResettingConnection = true,
                hasDevicePermission = true,
                isError = false,
                isLoading = false,
                isSubscribed = true,
                lastSubscribeAttemptDate = "Apr 1, 2025, 15:00",
                notificationSettings = NotificationSettingsEntity(
                    newMessageAssignedToYou = false,
                    newMessageUnassigned = true,
                    newMessageAssignedToOthers = false,
                    conversationAssignedToYou = true,
                    inboxDailyMessagesFollowUpAssignedToMeNotification = true,
                    inboxDailyMessagesFollowUpNotification = false,
                    productAnnouncements = true
                )
            ),
            onBackPressed = {},
            switchChanged = { _, _ -> },
            navigateToSettings = {},
            resetConnection = {},
            cancelResetting = {},
            onSnackbarDisplayed = {}
        )
    }
}

/**
 * Previews the reset error branch: with isErrorResetting true and resetting false, the top bar
 * title is blank, the close icon is used and ErrorResettingScreen replaces the content.
 */
@Preview
@Composable
fun ErrorResettingConnectionPreview() {
    AppTheme {
        NotificationSettingsScreen(
            state = NotificationSettingsViewState(
                isResettingConnection = false,
                isErrorResetting = true,
                hasDevicePermission = true,
                isError = false,
                isLoading = false,
                isSubscribed = true,
                lastSubscribeAttemptDate = "Apr 1, 2025, 15:00",
                notificationSettings = NotificationSettingsEntity(
                    newMessageAssignedToYou = false,
                    newMessageUnassigned = true,
                    newMessageAssignedToOthers = false,
                    conversationAssignedToYou = true,
                    inboxDailyMessagesFollowUpAssignedToMeNotification = true,
                    inboxDailyMessagesFollowUpNotification = false,
                    productAnnouncements = true
                )
            ),
            onBackPressed = {},
            switchChanged = { _, _ -> },
            navigateToSettings = {},
            resetConnection = {},
            cancelResetting = {},
            onSnackbarDisplayed = {}
        )
    }
}

/**
 * Chooses one body from the view state in a strict order, so earlier flags hide later ones. For
 * example, a state with isResettingConnection true and isError true shows only the spinner. An
 * unsubscribed device with isError true shows the subscription status, because isSubscribed is
 * tested before isError. switchChanged, resetConnection and cancelResetting are passed straight
 * through to the child composables.
 */
@Composable
fun NotificationSettingsScreen(
    state: NotificationSettingsViewState,
    onBackPressed: () -> Unit,
    switchChanged: (Boolean, NotificationSettingType) -> Unit,
    navigateToSettings: () -> Unit,
    resetConnection: () -> Unit,
    cancelResetting: () -> Unit,
    onSnackbarDisplayed: () -> Unit
) {
    // Remembered so the snackbar host state survives recompositions; the LaunchedEffect below
    // posts to this same host.
    val scaffoldState = rememberScaffoldState()
    // Keyed on the message, so the effect restarts only when the message value changes. A null
    // message does nothing. showSnackbar suspends until the snackbar is dismissed or times out, so
    // onSnackbarDisplayed runs after it is gone. If the message changes while one is showing, the
    // effect is cancelled and the callback for the old message is not called.
    LaunchedEffect(state.snackbarMessage) {
        state.snackbarMessage?.let {
            scaffoldState.snackbarHostState.showSnackbar(it)
            onSnackbarDisplayed()
        }
    }
    // The top bar follows the same flags: the title is blank while resetting or after a reset
    // error. onBackPressed is replaced by null while resetting. The icon becomes a close icon on
    // reset error, although it still invokes onBackPressed rather than cancelResetting.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            PodiumAppBar(
                title = if (!state.isResettingConnection && !state.isErrorResetting) stringResource(
                    R.string.notification_settings
                ) else "",
                onBackPressed = if (state.isResettingConnection) null else onBackPressed,
                navigationIconResource = if (state.isErrorResetting) R.drawable.ic_close else R.drawable.ic_back_arrow
            )
        }
    ) {
        // Every branch applies the scaffold's content padding through Modifier.padding(it) so its
        // body sits below the top bar.
        if (state.isResettingConnection) {
            ResettingConnectionSpinner(modifier = Modifier.padding(it))
        } else if (state.isErrorResetting) {
            // Try again re-invokes the same resetConnection callback used by the reset buttons;
            // cancel goes to cancelResetting.
            ErrorResettingScreen(
                modifier = Modifier.padding(it),
                onTryAgainClicked = resetConnection,
                onCancelClicked = cancelResetting
            )
        } else if (state.isLoading) {
            LoadingScreen(modifier = Modifier.padding(it))
        } else if (!state.hasDevicePermission) {
            // isUpdatingPermission only toggles a spinner inside the permission card; the card
            // itself stays visible while it is true.
            NotificationPermissionDeniedScreen(
                modifier = Modifier.padding(it),
                isLoading = state.isUpdatingPermission,
                onGoToSettingsClicked = navigateToSettings
            )
        } else if (!state.isSubscribed) {
            // Reached only when permission is granted and the device is not subscribed. The
            // settings toggles are not shown at all here, only the status block with its reset
            // action.
            SubscriptionStatus(
                isSubscribed = false,
                lastConnectionDate = state.lastSubscribeAttemptDate,
                modifier = Modifier.padding(it),
                resetConnection = resetConnection
            )
        } else if (state.isError) {
            ErrorScreen(
                message = stringResource(R.string.error_getting_settings),
                modifier = Modifier.padding(it)
            )
        } else {
            // Reached only when every earlier flag is off, so the content can assume the device is
            // subscribed.
            NotificationSettingsScreenContent(
                state = state,
                switchChanged = switchChanged,
                modifier = Modifier.padding(it),
                resetConnection = resetConnection
            )
        }
    }
}

/**
 * The inner column takes weight(1f), which is all height except the 162 dp spacer. This centres
 * the spinner in the same area where ErrorResettingScreen centres its icon above its 162 dp button
 * band, so switching between the two states does not move the focal element.
 */
@Composable
fun ResettingConnectionSpinner(modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) is resolved inside the outer Column, so the spacer below keeps its fixed
        // height and this column absorbs the rest.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(modifier = Modifier.size(48.dp))
            Text(
                text = stringResource(R.string.resetting_connection),
                color = PodiumDesignSystem.colors.text.primary.textHeader,
                style = MaterialTheme.typography.subtitle2,
                modifier = Modifier.padding(top = 24.dp)
            )
        }

        Spacer(modifier = Modifier.height(162.dp))
    }
}

/**
 * Full-screen failure view for a connection reset. The layout has the same weight(1f) upper area
 * plus a 162 dp bottom band as the spinner screen. The upper area holds the icon and messages; the
 * band holds the two actions.
 */
@Composable
fun ErrorResettingScreen(
    modifier: Modifier,
    onTryAgainClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Decorative image, so no content description is given; the texts below carry the
            // meaning.
            Image(
                painter = painterResource(id = R.drawable.img_alert_circle),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )

            Text(
                text = stringResource(R.string.something_went_wrong),
                color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
                style = MaterialTheme.typography.subtitle1,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 24.dp)
            )

            // The 64 dp side padding narrows the explanation so the centred text wraps into a
            // compact block.
            Text(
                text = stringResource(R.string.unable_to_reset_connection),
                color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                style = MaterialTheme.typography.body2,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(start = 64.dp, top = 8.dp, end = 64.dp)
            )
        }

        // Fixed 162 dp band that matches the spacer in ResettingConnectionSpinner; the two buttons
        // are centred vertically inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(162.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Button(
                onClick = onTryAgainClicked,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                content = { Text(text = stringResource(R.string.try_again)) }
            )

            TextButton(
                onClick = onCancelClicked,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                content = { Text(text = stringResource(R.string.cancel)) }
            )
        }
    }
}

/**
 * Status block used in two places: alone for an unsubscribed device, and at the bottom of the
 * settings list with isSubscribed fixed to true. isSubscribed selects both the label and the dot
 * colour, green for subscribed and red otherwise. The reset button is always shown, whatever the
 * status.
 */
@Composable
fun SubscriptionStatus(
    isSubscribed: Boolean,
    lastConnectionDate: String?,
    modifier: Modifier,
    resetConnection: () -> Unit
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.notification_status),
            color = PodiumDesignSystem.colors.text.primary.textHeader,
            style = MaterialTheme.typography.subtitle2,
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, bottom = 12.dp)
        )

        // The divider spans the full width because it has no horizontal padding, unlike the texts
        // around it.
        Divider(color = ExtendedPodiumTheme.colors.divider)

        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(if (isSubscribed) R.string.subscribed else R.string.not_subscribed),
                color = PodiumDesignSystem.colors.text.primary.textHeader,
                style = MaterialTheme.typography.subtitle1
            )

            // The dot's meaning is carried by the text label next to it, so the icon has no
            // content description.
            Icon(
                painter = painterResource(id = R.drawable.ic_dot_indicator),
                contentDescription = null,
                tint = if (isSubscribed) PodiumColors.greenDark else PodiumColors.redBase,
                modifier = Modifier
                    .padding(8.dp)
                    .size(8.dp)
            )
        }

        // Hides the date line for both null and blank strings. For example, null or "  " show
        // nothing, and "Apr 1, 2025, 15:00" shows the label text followed by a space and that
        // date.
        if (lastConnectionDate.isNullOrBlank().not()) {
            Text(
                text = "${stringResource(R.string.last_connection_x)} $lastConnectionDate",
                color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                style = MaterialTheme.typography.caption,
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
            )
        }

        // Padded 8 dp rather than 16 dp, because TextButton adds its own inner padding around the
        // label.
        TextButton(
            onClick = resetConnection,
            modifier = Modifier.padding(horizontal = 8.dp),
            content = { Text(text = stringResource(R.string.reset_connection)) }
        )
    }
}

/**
 * Card shown when the app lacks notification permission; its only action forwards to
 * onGoToSettingsClicked. The button stays enabled while isLoading is true, and the progress
 * indicator simply appears below it.
 */
@Composable
fun NotificationPermissionDeniedScreen(
    modifier: Modifier,
    isLoading: Boolean,
    onGoToSettingsClicked: () -> Unit
) {
    // The padding before border gives the card its outer margin, and the padding after border
    // gives the space inside the rounded outline; swapping their order would draw the border on
    // the screen edge.
    Column(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth()
            .border(
                1.dp,
                PodiumDesignSystem.colors.surface.primary.pageDivider,
                RoundedCornerShape(16.dp)
            )
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_lock),
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp)
                .size(20.dp)
        )

        Text(
            text = stringResource(R.string.enable_podium_notifications),
            color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
            style = MaterialTheme.typography.subtitle2,
            modifier = Modifier.padding(8.dp)
        )

        Text(
            text = stringResource(R.string.enable_podium_notifications_description),
            color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
            style = MaterialTheme.typography.caption,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
        )

        TextButton(
            onClick = onGoToSettingsClicked,
            content = { Text(text = stringResource(R.string.go_to_settings)) }
        )

        // Driven by state.isUpdatingPermission from the parent screen.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.padding(top = 16.dp)
            )
        }
    }
}

/**
 * Scrollable list of every notification toggle, grouped into titled sections. Each checked value
 * uses ?.field == true, so a null notificationSettings or null field shows the switch off instead
 * of failing. The switches are controlled: they only move after the caller updates state in
 * response to switchChanged.
 */
@Composable
fun NotificationSettingsScreenContent(
    state: NotificationSettingsViewState,
    switchChanged: (Boolean, NotificationSettingType) -> Unit,
    modifier: Modifier,
    resetConnection: () -> Unit
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        NotificationSettingsSectionTitleRow(
            Modifier.fillMaxWidth(),
            text = stringResource(R.string.messages)
        )

        Divider(color = ExtendedPodiumTheme.colors.divider)

        // SettingToggle rows show a title and a description and carry their own 16 dp padding;
        // PreferenceSettingToggle rows show only a title with horizontal padding.
        SettingToggle(
            type = NotificationSettingType.MessageAssignedToYou,
            checked = state.notificationSettings?.newMessageAssignedToYou == true,
            onCheckedChange = switchChanged
        )

        Divider(color = ExtendedPodiumTheme.colors.divider)

        SettingToggle(
            type = NotificationSettingType.MessageUnassigned,
            checked = state.notificationSettings?.newMessageUnassigned == true,
            onCheckedChange = switchChanged
        )

        Divider(color = ExtendedPodiumTheme.colors.divider)

        SettingToggle(
            type = NotificationSettingType.MessageAssignedToOthers,
            checked = state.notificationSettings?.newMessageAssignedToOthers == true,
            onCheckedChange = switchChanged
        )

        NotificationSettingsSectionTitleRow(
            Modifier.fillMaxWidth(),
            text = stringResource(R.string.conversations)
        )

        Divider(color = ExtendedPodiumTheme.colors.divider)

        SettingToggle(
            type = NotificationSettingType.ConversationAssignedToYou,
            checked = state.notificationSettings?.conversationAssignedToYou == true,
            onCheckedChange = switchChanged
        )

        // These daily follow-up rows are placed under the conversations title without dividers
        // between them.
        PreferenceSettingToggle(
            type = NotificationSettingType.DailyFollowUpAssignedToMe,
            checked = state.notificationSettings?.inboxDailyMessagesFollowUpAssignedToMeNotification == true,
            onCheckedChange = switchChanged
        )

        PreferenceSettingToggle(
            type = NotificationSettingType.DailyFollowUpAllConversations,
            checked = state.notificationSettings?.inboxDailyMessagesFollowUpNotification == true,
            onCheckedChange = switchChanged
        )

        NotificationSettingsSectionTitleRow(
            Modifier.fillMaxWidth(),
            text = stringResource(R.string.updates)
        )

        Divider(color = ExtendedPodiumTheme.colors.divider)

        // Adds top space because PreferenceSettingToggle rows have no vertical padding of their
        // own.
        Spacer(modifier = Modifier.height(8.dp))

        PreferenceSettingToggle(
            type = NotificationSettingType.ProductUpdates,
            checked = state.notificationSettings?.productAnnouncements == true,
            onCheckedChange = switchChanged
        )


        // The AI section is shown only when the view state flag is set; otherwise its toggle is
        // not composed and cannot send switchChanged.
        if (state.showAiSection) {
            NotificationSettingsSectionTitleRow(
                Modifier.fillMaxWidth(),
                text = stringResource(R.string.ai_notification_setting_title)
            )

            Divider(color = ExtendedPodiumTheme.colors.divider)

            Spacer(modifier = Modifier.height(8.dp))

            SettingToggle(
                type = NotificationSettingType.AiAgent,
                checked = state.notificationSettings?.aiHelpNotification == true,
                onCheckedChange = switchChanged
            )
        }

        NotificationSettingsSectionTitleRow(
            Modifier.fillMaxWidth(),
            text = stringResource(R.string.notification_setting_payments_title)
        )

        Divider(color = ExtendedPodiumTheme.colors.divider)

        Spacer(modifier = Modifier.height(8.dp))

        // Payment toggles follow the same pattern: title row, divider, spacer, then title-only
        // rows.
        PreferenceSettingToggle(
            type = NotificationSettingType.PaidRequests,
            checked = state.notificationSettings?.paidRequest == true,
            onCheckedChange = switchChanged
        )

        PreferenceSettingToggle(
            type = NotificationSettingType.MyPaidRequests,
            checked = state.notificationSettings?.myPaidRequest == true,
            onCheckedChange = switchChanged
        )

        NotificationSettingsSectionTitleRow(
            Modifier.fillMaxWidth(),
            text = stringResource(R.string.reviews)
        )

        Divider(color = ExtendedPodiumTheme.colors.divider)

        Spacer(modifier = Modifier.height(8.dp))

        // Parent toggle for reviews; its stored value also controls whether the per-rating rows
        // below are visible.
        PreferenceSettingToggle(
            type = NotificationSettingType.NewReviews,
            checked = state.notificationSettings?.newReviews == true,
            onCheckedChange = switchChanged
        )

        // Per-rating toggles are shown only while new review notifications are enabled
        AnimatedVisibility(visible = state.notificationSettings?.newReviews == true) {
            // The 16 dp start padding indents the rating rows under their parent. When newReviews
            // turns off, these rows animate out but their stored values are left as they are,
            // because this screen sends no changes for them.
            Column(modifier = Modifier.padding(start = 16.dp)) {
                PreferenceSettingToggle(
                    type = NotificationSettingType.OneStarReviews,
                    checked = state.notificationSettings?.oneStarReviews == true,
                    onCheckedChange = switchChanged
                )

                PreferenceSettingToggle(
                    type = NotificationSettingType.TwoStarReviews,
                    checked = state.notificationSettings?.twoStarReviews == true,
                    onCheckedChange = switchChanged
                )

                PreferenceSettingToggle(
                    type = NotificationSettingType.ThreeStarReviews,
                    checked = state.notificationSettings?.threeStarReviews == true,
                    onCheckedChange = switchChanged
                )

                PreferenceSettingToggle(
                    type = NotificationSettingType.FourStarReviews,
                    checked = state.notificationSettings?.fourStarReviews == true,
                    onCheckedChange = switchChanged
                )

                PreferenceSettingToggle(
                    type = NotificationSettingType.FiveStarReviews,
                    checked = state.notificationSettings?.fiveStarReviews == true,
                    onCheckedChange = switchChanged
                )
            }
        }

        // isSubscribed is hard-coded true because this content is composed only after the parent
        // chain has confirmed state.isSubscribed.
        SubscriptionStatus(
            isSubscribed = true,
            lastConnectionDate = state.lastSubscribeAttemptDate,
            modifier = Modifier.padding(top = 24.dp),
            resetConnection = resetConnection
        )

        // Trailing space so the last button can scroll clear of the screen bottom.
        Spacer(modifier = Modifier.height(50.dp))
    }
}

/**
 * Row with a title, a description and a switch. weight(1f) on the text column lets long
 * descriptions wrap while the switch keeps its width. The switch callback adds this row's type to
 * the new value, so one shared handler can serve every row.
 */
@Composable
fun SettingToggle(
    type: NotificationSettingType,
    checked: Boolean,
    onCheckedChange: (Boolean, NotificationSettingType) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(type.titleId),
                style = MaterialTheme.typography.subtitle1
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(type.descriptionId),
                style = MaterialTheme.typography.caption
            )
        }
        // Controlled switch: checked comes only from the argument, so a tap shows a change only if
        // the caller feeds a new value back.
        Switch(
            checked = checked,
            onCheckedChange = { onCheckedChange(it, type) },
            colors = SwitchDefaults.colors(checkedThumbColor = MaterialTheme.colors.primary)
        )
    }
}

/**
 * Compact variant with only a title. There is no vertical padding, so the space between stacked
 * rows comes from the Switch's own size. It forwards the new value and type in the same way as
 * SettingToggle.
 */
@Composable
fun PreferenceSettingToggle(
    type: NotificationSettingType,
    checked: Boolean,
    onCheckedChange: (Boolean, NotificationSettingType) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = stringResource(type.titleId), style = MaterialTheme.typography.subtitle1)
        Switch(
            checked = checked,
            onCheckedChange = { onCheckedChange(it, type) },
            colors = SwitchDefaults.colors(checkedThumbColor = MaterialTheme.colors.primary)
        )
    }
}
