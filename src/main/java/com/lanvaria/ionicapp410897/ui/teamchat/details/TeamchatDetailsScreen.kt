/*
 * Renders the team chat details screen from a view model's state. When the state is OnData, it
 * shows a scaffold with the group name in the app bar, an optional notification preference section
 * and the list of group members; when the state is null, nothing is drawn. The notification
 * section keeps its own remembered selection and passes every tap to the view model's
 * onNotificationSettingChange, so the new choice shows at once. Shared title and subtitle helpers
 * give all section headings the same text styles.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.details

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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatUserModel
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.Utils

@Composable
fun TeamchatDetailsScreen(
    viewModel: TeamchatDetailsViewModel,
    onBackPressed: () -> Unit
) {

    val viewState = viewModel.state.value

    // Only two cases are handled: OnData draws the content and null draws nothing, so the screen
    // stays blank until data arrives.
    when (viewState) {
        is TeamchatDetailsState.OnData -> DetailsScreenContent(
            viewState,
            viewModel::onNotificationSettingChange,
            onBackPressed
        )
        null -> Unit
    }
}

@Composable
private fun DetailsScreenContent(
    data: TeamchatDetailsState.OnData,
    onNotificationSettingChange: (Boolean) -> Unit,
    onBackPressed: () -> Unit
) {

    Scaffold(
        topBar = {
            PodiumAppBar(
                title = data.groupName ?: stringResource(R.string.teamchat_details_title),
                backgroundColor = colorResource(R.color.payment_day_night_surface),
                titleStyle = MaterialTheme.typography.h6.copy(fontSize = 16.sp),
                navigationIconResource = R.drawable.ic_close,
                onBackPressed = onBackPressed
            )
        }
    ) { paddingValues ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.payment_day_night_surface))
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {

            Divider(
                modifier = Modifier
                    .padding(bottom = 14.dp)
            )

            // The notification section is left out entirely when the state says not to show it,
            // and the members section then sits directly under the top divider.
            if (data.shouldShowNotificationsSettings) {
                DetailsNotificationContent(data, onNotificationSettingChange)
            }

            DetailsMembersContent(data)
        }
    }
}

@Composable
private fun MemberItem(model: TeamchatUserModel) {
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val avatarUrl = model.avatarUrl
        // The contact used to pick a placeholder avatar prefers the phone, then the email, and
        // becomes an empty string when both are null.
        val contact = model.phone ?: model.email ?: ""
        val avatarId = painterResource(Utils.getAvatarResId(contact))
        // The remote avatar is loaded from avatarUrl, and the contact-based drawable is shown as
        // its placeholder. The result is cropped into a 32dp square with 8dp rounded corners.
        AsyncImage(
            model = avatarUrl,
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp)),
            placeholder = avatarId,
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.size(6.dp))

        Text(text = model.name, style = MaterialTheme.typography.h6.copy(fontSize = 16.sp))
    }
}

@Composable
private fun DetailsNotificationContent(data: TeamchatDetailsState.OnData, onNotificationSettingChange: (Boolean) -> Unit) {
    // The state is remembered without a key, so it takes data.notifyMentionsOnly only on first
    // composition. Later state objects with a different value do not reset it while this section
    // stays in composition.
    var notifyMentionsOnly by remember { mutableStateOf(data.notifyMentionsOnly) }
    DetailsOptionTitle(
        text = stringResource(R.string.teamchat_notifications_title),
        modifier = Modifier
            .padding(bottom = 6.dp)
            .padding(horizontal = 16.dp)
    )
    Divider(modifier = Modifier.padding(vertical = 8.dp))
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        // This option is selected when notifyMentionsOnly is false. A tap sets the local state
        // first and then passes false to the callback, even if this option was already selected.
        NotificationOptionRow(
            title = stringResource(R.string.notifications_all),
            description = stringResource(R.string.notifications_all_description),
            selected = !notifyMentionsOnly,
            onClick = {
                notifyMentionsOnly = false
                onNotificationSettingChange.invoke(notifyMentionsOnly)
            }
        )
        // This is the mirror of the option above: it is selected when notifyMentionsOnly is true,
        // and a tap passes true to the callback.
        NotificationOptionRow(
            title = stringResource(R.string.notifications_mentions),
            description = stringResource(R.string.notifications_mentions_description),
            selected = notifyMentionsOnly,
            onClick = {
                notifyMentionsOnly = true
                onNotificationSettingChange.invoke(notifyMentionsOnly)
            }
        )
    }
    Spacer(modifier = Modifier.size(36.dp))
}

@Composable
private fun DetailsMembersContent(
    data: TeamchatDetailsState.OnData,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        DetailsOptionTitle(
            text = stringResource(R.string.teamchat_members_title),
            modifier = Modifier.padding(bottom = 6.dp)
        )
        DetailsOptionSubtitle(text = stringResource(R.string.teamchat_members_description))
    }
    Divider(
        modifier = Modifier.padding(vertical = 12.dp)
    )
    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        // A null member list draws no rows; otherwise each member is drawn in list order.
        data.groupMembers?.forEach { member ->
            MemberItem(member)
        }
    }
    Spacer(modifier = Modifier.size(32.dp))
}

@Composable
private fun NotificationOptionRow(
    title: String,
    description: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The clip is applied before clickable, so the press ripple follows the 6dp rounded corners.
    // The padding comes after clickable, so the vertical padding is part of the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text column takes 80% of the row width. SpaceBetween then pushes the radio button to
        // the end.
        Column(
            modifier = Modifier.fillMaxWidth(0.8f)
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.h6.copy(fontSize = 16.sp, fontWeight = FontWeight.Normal),
            )
            DetailsOptionSubtitle(
                text = description,
                modifier = Modifier.padding(vertical = 12.dp)
            )
        }
        // The radio button uses the same onClick as the row, so tapping either one has the same
        // effect.
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(
                selectedColor = MaterialTheme.colors.primary,
                unselectedColor = ExtendedPodiumTheme.colors.greyLighter
            )
        )
    }
}

@Composable
private fun DetailsOptionTitle(
    text: String,
    modifier: Modifier = Modifier
) {

    // Section heading style, shared by the notification and member sections: h6 typography at
    // 14sp.
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.h6.copy(fontSize = 14.sp),
    )
}

@Composable
private fun DetailsOptionSubtitle(
    text: String,
    modifier: Modifier = Modifier
) {

    // Secondary text style, shared by the member description and each option's description:
    // caption typography at 12sp in a light weight.
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.caption.copy(fontSize = 12.sp, fontWeight = FontWeight.Light),
    )
}
