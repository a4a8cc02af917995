/*
 * Builds the Compose settings screen from a SettingsViewModel: SettingsScreen collects the view
 * model's state flow, shows a loading screen while it reports loading, and otherwise hands the
 * state to SettingsScreenContent. The content lays out a profile header, toggle rows, menu options
 * and a logout entry, reading display flags from the state and sending every tap back to the view
 * model as a method call. SettingsOption and ProfileHeader are reusable pieces that the content
 * composes. The screen itself holds no state except the remembered Do Not Disturb switch value.
 */
package com.lanvaria.ionicapp410897.ui.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.settings.composables.ToggleableSettingRow
import com.lanvaria.ionicapp410897.ui.theme.ContactInitialsStyle
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.Utils

/**
 * Entry point of the screen; the caller supplies the view model and the back action wired into the
 * app bar.
 */
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel,
    onBackPressed: () -> Unit
) {

    // The state is collected inside the content lambda, so only the body recomposes on each new
    // view state, and collection pauses while the lifecycle is below STARTED.
    Scaffold(
        topBar = {
            PodiumAppBar(
                modifier = Modifier,
                title = stringResource(R.string.you),
                onBackPressed = onBackPressed,
                titleStyle = MaterialTheme.typography.h6
            )
        },
        content = { padding ->
            val viewState by viewModel.observableViewState.collectAsStateWithLifecycle()

            if (viewState.isLoading) {
                // The Scaffold's inner padding is applied so the spinner is not drawn under the
                // top bar.
                LoadingScreen(modifier = Modifier.padding(padding))
            } else {
                // While loading is shown, SettingsScreenContent leaves composition, so its
                // remembered values are created again from the next loaded state.
                SettingsScreenContent(viewState, viewModel, modifier = Modifier.padding(padding))
            }
        }
    )
}

/**
 * Draws the scrollable settings body; each row shown depends on flags in state and reports user
 * actions to viewModel.
 */
@Composable
fun SettingsScreenContent(state: SettingsFragmentViewState, viewModel: SettingsViewModel, modifier: Modifier) {
    // The remember call has no key, so isDndEnabled is read only when this composable enters
    // composition; later view states do not move the switch, which follows the user's taps until
    // the content is composed again.
    var dndSwitchState by remember { mutableStateOf(state.isDndEnabled) }

    // Scrolling is needed because optional rows can push the list past the screen height.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        Spacer(modifier = Modifier.height(32.dp))
        ProfileHeader(state)
        // The switch flips at once from local state and then tells the view model, so it does not
        // wait for a new view state.
        ToggleableSettingRow(
            modifier = Modifier.fillMaxWidth(),
            icon = painterResource(R.drawable.ic_do_not_disturb),
            title = stringResource(R.string.do_not_disturb),
            description = stringResource(R.string.do_not_disturb_description),
            checked = dndSwitchState,
            onCheckedChange = { isChecked ->
                dndSwitchState = isChecked
                viewModel.onDnDSwitched(dndSwitchState)
            }
        )
        Divider(color = ExtendedPodiumTheme.colors.divider)
        // The whole availability block and its divider appear only when the state asks for them.
        if (state.shouldShowMessageAvailabilityToggle) {
            // The description follows the current availability, so it changes when the view model
            // emits an updated value.
            val description = if (state.isAvailableForMessages) {
                stringResource(R.string.conversation_availability_description)
            } else {
                stringResource(R.string.conversation_un_availability_description)
            }
            // Unlike the Do Not Disturb row, this switch is bound straight to state, so it flips
            // only after the view model publishes a changed isAvailableForMessages.
            ToggleableSettingRow(
                modifier = Modifier.fillMaxWidth(),
                icon = painterResource(R.drawable.ic_do_not_disturb),
                title = stringResource(R.string.conversation_availability),
                description = description,
                checked = state.isAvailableForMessages,
                onCheckedChange = { viewModel.onUpdateMessageAvailability(it) }
            )
            Divider(color = ExtendedPodiumTheme.colors.divider)
        }
        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start) {
            SettingsOption(stringResource(R.string.notifications), viewModel::onNotificationsClicked, R.drawable.ic_notification)
            // The card reader entry is added only when the feature flag in state is set.
            if (state.isCardReaderEnabled) {
                SettingsOption(stringResource(R.string.card_reader), viewModel::onCardReaderClicked, R.drawable.ic_credit_card)
            }
        }
        Divider(color = ExtendedPodiumTheme.colors.divider)
        Spacer(modifier = Modifier.height(16.dp))
        SettingsOption(
            text = stringResource(R.string.contact_support),
            onClick = viewModel::onContactSupportClicked,
            icon = R.drawable.ic_question_mark
        )
        // Clickable comes before padding, so the padded area is part of the touch target.
        Row(
            modifier = Modifier
                .clickable { viewModel.onAboutThisAppClicked() }
                .padding(vertical = 12.dp, horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = stringResource(R.string.about_app),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Start
            )
            // The weighted spacer takes all remaining width, pushing the version text to the right
            // edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            // The version shown is a literal passed as the format argument of the
            // formatted_version string.
            Text(
                text = stringResource(R.string.formatted_version, "2025.3.1"),
                style = MaterialTheme.typography.caption,
                textAlign = TextAlign.End
            )
        }
        // A null userPermissions counts as false, so the referral block stays hidden until
        // permissions arrive and fades in when canViewReferrals becomes true.
        AnimatedVisibility(
            visible = state.userPermissions?.canViewReferrals == true,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Divider(color = ExtendedPodiumTheme.colors.divider, modifier = Modifier.padding(vertical = 16.dp))
                Row(
                    modifier = Modifier
                        .clickable { viewModel.onClickSendReferral() }
                        .padding(vertical = 12.dp, horizontal = 16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_store),
                        contentDescription = null,
                        tint = ExtendedPodiumTheme.colors.settingsReferABusiness
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    // Only a non-blank bonusAmount selects the bonus wording; the non-null
                    // assertion below holds because null values cannot reach that branch.
                    val text = if (state.bonusAmount.isNullOrBlank().not()) {
                        stringResource(R.string.refer_a_business_with_bonus, state.bonusAmount!!)
                    } else {
                        stringResource(R.string.refer_a_business)
                    }
                    Text(
                        text = text,
                        color = ExtendedPodiumTheme.colors.settingsReferABusiness,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
        Divider(color = ExtendedPodiumTheme.colors.divider, modifier = Modifier.padding(vertical = 16.dp))

        // While logout is in progress, the spinner replaces the logout option, so it cannot be
        // tapped again until isLoggingOut clears.
        if (state.isLoggingOut) {
            // Modifier.align here comes from the enclosing Column's scope and centres the spinner
            // horizontally.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        } else {
            SettingsOption(stringResource(R.string.logout), { viewModel.onLogoutClicked() }, R.drawable.ic_sign_out)
        }
    }
}

/**
 * One tappable row of icon and label; icon is a drawable resource id, and the icon has no content
 * description, so accessibility services read only the text.
 */
@Composable
fun SettingsOption(text: String, onClick: () -> Unit, icon: Int) {
    // As in the About row, padding follows clickable so the whole padded row responds to taps.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(vertical = 12.dp, horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = text,
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Left
        )
    }
}

/**
 * Shows the user's avatar and details; every field tolerates a null user and shows a placeholder
 * instead.
 */
@Composable
fun ProfileHeader(state: SettingsFragmentViewState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        val avatarUrl = state.user?.avatarUrl
        // A null or empty URL falls through to the initials box, so the image loader only runs
        // with a non-empty URL.
        if (!avatarUrl.isNullOrEmpty()) {
            // The placeholder is chosen from the email, with an empty string when there is none,
            // and is shown while the image loads.
            AsyncImage(
                model = state.user?.avatarUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(6.dp)),
                placeholder = painterResource(Utils.getAvatarResId(state.user?.email ?: "")),
                contentScale = ContentScale.Crop
            )
        } else {
            // Both colours come from the display name, which may be null here.
            val (bgColor, initialsColor) = Utils.getAvatarColors(
                state.user?.displayName
            )
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .size(48.dp)
                    .background(bgColor),
                contentAlignment = Alignment.Center,
            ) {
                // Initials are derived from the same possibly null display name as the colours, so
                // text and background stay consistent for a given name.
                val initials = Utils.getInitials(state.user?.displayName)
                Text(
                    text = initials,
                    modifier = Modifier.align(Alignment.Center),
                    color = initialsColor,
                    style = ContactInitialsStyle
                        .copy(fontSize = 18.sp)
                )
            }
        }
        // Each of the three detail lines shows "--" when the user or that field is null.
        Text(
            text          = state.user?.displayName ?: "--",
            modifier      = Modifier.padding(top = 12.dp),
            style         = MaterialTheme.typography.h5,
            textAlign     = TextAlign.Center,
        )
        Text(
            text          = state.user?.role ?: "--",
            color         = ExtendedPodiumTheme.colors.body2Light,
            textAlign     = TextAlign.Center,
            style = MaterialTheme.typography.body2,
        )
        Text(
            text          = state.user?.email ?: "--",
            color         = ExtendedPodiumTheme.colors.body2Light,
            textAlign     = TextAlign.Center,
            style = MaterialTheme.typography.body2,
        )
        // Only an exact 0 hides this line; a null extension passes the check and shows "--"
        // through the elvis fallback, for example null gives "--", 0 gives no line, 1234 shows
        // 1234.
        if (state.softphoneExtension != 0) {
            Text(
                text = stringResource(R.string.web_phone_extension, state.softphoneExtension ?: "--"),
                color = ExtendedPodiumTheme.colors.body2Light,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
        }
        // The divider's top padding separates the header from the first toggle row drawn by
        // SettingsScreenContent.
        Divider(
            modifier = Modifier.padding(top = 24.dp),
            color = ExtendedPodiumTheme.colors.divider
        )
    }
}
