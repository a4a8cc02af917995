package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.LargeFirstInitialStyle
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter
import com.lanvaria.ionicapp410897.utils.Utils

// Contact profile screen: avatar, name and channel header, action buttons,
// contact status button, profile details and notes.
@Composable
fun ContactProfileContent(
    model: ContactProfileScreenModel,
    onLongPress: (String) -> Unit,
    onCopyClick: (String) -> Unit,
    onConversationClicked: (String, ChannelType) -> Unit,
    onCallClicked: () -> Unit,
    onPaymentClicked: (String, ChannelType) -> Unit,
    onAddNoteClicked: () -> Unit,
    onNavigate: () -> Unit,
    onClickContactStatus: () -> Unit,
    onPhoneNumberClicked: () -> Unit,
    onEmailClicked: () -> Unit,
    onAddressClicked: () -> Unit,
) = with(model) {
    // Colors come from the name, so the same name always gets the same avatar colors. They are
    // only used by the initials avatar below.
    val (backgroundColor, contentColor) = Utils.getAvatarColors(contact.name)
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(800.dp),
        ) {
            // A non-blank name gets an initials tile. Otherwise an image avatar keyed on the first
            // phone number or e-mail is shown.
            if (!contact.name.isNullOrBlank()) {
                Box(modifier = Modifier
                    .padding(top = 16.dp, bottom = 10.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .size(64.dp)
                    .background(backgroundColor)
                    .align(Alignment.CenterHorizontally),
                ) {
                    Text(
                        text = Utils.getInitials(contact.name),
                        modifier = Modifier.align(Alignment.Center),
                        color = contentColor,
                        style = LargeFirstInitialStyle
                    )
                }
            }
            else {
                // Without a name the avatar image is picked from the first phone number or e-mail
                val address = contact.phoneNumbers?.firstOrNull() ?: contact.emails?.firstOrNull().orEmpty()
                Image(
                    painter = painterResource(
                        id = Utils.getAvatarResId(address)
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 10.dp)
                        .size(64.dp)
                        .align(Alignment.CenterHorizontally)
                )
            }

            // The title falls back to the formatted channel id, and to the raw channel id when
            // formatting returns null. The fallback applies only when the name is null.
            Text(
                text = contact.name ?: PhoneNumberFormatter.format(contact.channelId)
                ?: contact.channelId,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.onSurface,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5,
            )

            // The subtitle shows the channel id only when a name fills the title. Without a name
            // the title already shows the channel id.
            if (!contact.name.isNullOrBlank()) {
                Text(
                    text = PhoneNumberFormatter.format(contact.channelId) ?: contact.channelId,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    color = ExtendedPodiumTheme.colors.podiumBodyGray,
                    style = MaterialTheme.typography.body2,
                )
            }

            // This is true when neither phone numbers nor e-mails have any entries, with null
            // counting as empty. In that case payment actions are disabled even when payment
            // permission is granted.
            val hideProperties = contact.phoneNumbers.isNullOrEmpty() && contact.emails.isNullOrEmpty()
            ContactProfileActionButtons(
                showPhoneButton = showPhoneButton,
                emails = contact.emails ?: listOf(),
                phones = contact.phoneNumbers ?: listOf(),
                onPaymentClicked = onPaymentClicked,
                onConversationClicked = onConversationClicked,
                onAddNoteClicked = onAddNoteClicked,
                onCallClicked = onCallClicked,
                hasMessengerPermissions = hasMessengerPermissions,
                hasPaymentPermissions = hasPaymentPermissions && !hideProperties,
                hasMultipleChannels = hasMultipleChannels,
            )

            // The label is read here, in composable scope, because the semantics block below is
            // not composable and cannot call stringResource.
            val accessibilityStatusLabel = stringResource(R.string.contact_status)
            Spacer(Modifier.height(10.dp))
            OutlinedButton(
                modifier = Modifier
                    .height(52.dp)
                    .fillMaxWidth()
                    .padding(start = 17.dp, end = 17.dp)
                    .semantics {
                        // This replaces the spoken label of the whole button, so the visible
                        // status text is not read on its own.
                        contentDescription = accessibilityStatusLabel
                    },
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = MaterialTheme.colors.background,
                ),
                onClick = onClickContactStatus,
                content = {
                    val contactStatusName = model.currentContactStatus?.name
                        ?: stringResource(id = R.string.select_status)
                    AnimatedVisibility(visible = true, enter = slideInHorizontally()) {
                        // Shows the current status name, or the select-status prompt when no
                        // status is set.
                        ContactProfileContentStatusText(
                            contactStatusName = contactStatusName
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    Icon(
                        modifier = Modifier.size(20.dp),
                        painter = painterResource(id = R.drawable.ic_chevron_right),
                        contentDescription = null,
                        tint = MaterialTheme.colors.onSurface
                    )
                }
            )

            ContactProfile(
                model = model,
                onLongPress = onLongPress,
                onCopyClick = onCopyClick,
                onNavigate = onNavigate,
                onPhoneNumberClicked = onPhoneNumberClicked,
                onEmailClicked = onEmailClicked,
                onAddressClicked = onAddressClicked,
            )
            // Notes come last and share the add-note callback with the action buttons above.
            ContactNotes(model, onAddNoteClicked)
        }
    }
}

/**
 * The first padding is outer spacing around the pill, and the second is inner spacing between the
 * rounded background and the text. Swapping their order changes the pill's size.
 */
@Composable
private fun ContactProfileContentStatusText(contactStatusName: String) = Text(
    modifier = Modifier
        .padding(vertical = 16.dp, horizontal = 8.dp)
        .background(MaterialTheme.colors.onSurface, RoundedCornerShape(12.dp))
        .padding(vertical = 5.dp, horizontal = 16.dp),
    color = MaterialTheme.colors.background,
    text = contactStatusName,
    fontSize = 14.sp
)
