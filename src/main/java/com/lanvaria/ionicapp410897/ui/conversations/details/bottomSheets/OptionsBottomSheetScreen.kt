/*
 * Builds the options bottom sheet for a conversation in Jetpack Compose: a drag handle, a row of
 * large action tiles, a contact card, and a list of text actions separated by dividers.
 * OptionBottomSheet holds no state of its own; it reads the flags and the ConversationUiModel it
 * is given, picks labels and icons from them, and passes each click straight to the matching
 * callback. OptionActionButton and ContactProfileButton are the reusable tiles it places inside
 * that layout. The composables can be called in any order because none of them shares or mutates
 * state.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import com.lanvaria.ionicapp410897.ui.theme.ThemePreviews
import com.lanvaria.ionicapp410897.ui.theme.firstInitialStyle
import com.lanvaria.ionicapp410897.ui.theme.tinyFirstInitialStyle
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter
import com.lanvaria.ionicapp410897.utils.Utils

/**
 * Renders the sheet from its inputs and returns nothing; the caller owns every action and must
 * recompose with new flags for labels to change. The closed and read parameters drive the tiles,
 * not header.closed or header.read, so the two can differ and the parameters win.
 * header.assignedUser alone decides whether the assignee chip appears.
 */
@Composable
fun OptionBottomSheet(
    onContactClicked: () -> Unit,
    onCloseConversation: () -> Unit,
    onClickMarkAsReadOrUnread: () -> Unit,
    onAssignTo: () -> Unit,
    onAddNote: () -> Unit,
    onMoveToAnotherInbox: () -> Unit,
    onTransferToAnotherLocation: () -> Unit,
    onClickUnsubscribe: () -> Unit,
    onClickBlockOrUnblockContact: () -> Unit,
    onCallClicked: () -> Unit,
    closed: Boolean,
    read: Boolean,
    header: ConversationUiModel,
    displayCallOption: Boolean,
    contactIsBlocked: Boolean,
) {
    // Fills the sheet width and paints the design-system modal background behind every child,
    // dividers included.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(PodiumDesignSystem.colors.surface.sheetAndModals.modalBackground)
    ) {
        // The drag-handle tint follows the system dark-mode setting via isSystemInDarkTheme, not
        // the app theme: white in dark mode, black otherwise. A null contentDescription keeps it
        // out of accessibility output.
        Image(
            modifier = Modifier
                .width(40.dp)
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 10.dp),
            painter = painterResource(id = R.drawable.ic_bottom_sheet_swipe),
            colorFilter = ColorFilter.tint(if (isSystemInDarkTheme()) Color.White else Color.Black),
            contentDescription = null)
        Spacer(modifier = Modifier.height(14.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            // When closed is true the tile offers to reopen, with the open-letter icon and the
            // open label. Otherwise it offers to close. Both states call onCloseConversation, so
            // the caller must work out which way to toggle.
            OptionActionButton(
                modifier = Modifier.weight(1f),
                iconId = if (closed) R.drawable.ic_open_letter else R.drawable.ic_check_square,
                stringId = if (closed) R.string.open else R.string.close,
                onClick = onCloseConversation,
                semanticText = stringResource(R.string.conversation_menu_close_conversation_description)
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Same toggle pattern as the close tile: read true shows mark unread, false shows mark
            // read, and both call onClickMarkAsReadOrUnread.
            OptionActionButton(
                modifier = Modifier.weight(1f),
                iconId = if (read) R.drawable.ic_mark_as_unread else R.drawable.ic_mark_as_read,
                stringId = if (read) R.string.mark_unread else R.string.mark_read,
                onClick = onClickMarkAsReadOrUnread,
                semanticText = stringResource(R.string.conversation_menu_mark_as_unread_description)
            )
            // Each tile has weight(1f), so the row splits into equal widths. With the call option
            // there are three tiles and two 16dp gaps; without it there are two tiles and one gap.
            if(displayCallOption) {
                Spacer(modifier = Modifier.width(16.dp))
                OptionActionButton(
                    modifier = Modifier.weight(1f),
                    iconId = R.drawable.ic_phone_call,
                    stringId = R.string.call,
                    onClick = onCallClicked,
                    semanticText = stringResource(R.string.action_button_phone)
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        ContactProfileButton(
            header = header,
            stringId = R.string.view_contact_details_activity,
            onClick = onContactClicked,
            semanticText = stringResource(R.string.conversation_menu_view_contact_description)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Divider(modifier = Modifier.padding(vertical = 8.dp))
        // The weighted Box takes whatever width the assignee chip leaves over. That pushes the
        // chip to the end of the row and keeps the assign action left-aligned.
        Row(modifier = Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                // With no assigned user the label invites assignment; with one it reads as
                // assigned to, and the name appears in the chip beside it.
                BottomSheetAction(
                    text = stringResource(
                        if (header.assignedUser == null) R.string.assign_conversation else R.string.assigned_to
                    ),
                    icon = painterResource(R.drawable.ic_check_square_3),
                    onClick = onAssignTo,
                    semanticText = stringResource(R.string.conversation_menu_assign_to_description)
                )
            }
            // The whole chip, avatar plus name, is composed only when an assigned user exists, so
            // none of its lookups run for unassigned conversations.
            if (header.assignedUser != null) {
                Row(
                    modifier = Modifier.padding(end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // A 40dp clipped box centres a 24dp avatar. That leaves 8dp of margin on each
                    // side, so the chip keeps a fixed footprint whether it shows an image or
                    // initials.
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .align(Alignment.CenterVertically)
                    ) {
                        // A non-null avatarUrl loads through Coil's AsyncImage, showing a
                        // placeholder picked by Utils.getAvatarResId from the full name, or from
                        // an empty string when there is none. Because AsyncImage returns Unit, the
                        // let result is never null. The run branch therefore executes only when
                        // avatarUrl is null.
                        header.assignedUser.avatarUrl?.let {
                            AsyncImage(
                                modifier = Modifier
                                    .size(24.dp)
                                    .clip(RoundedCornerShape(4.dp))
                                    .align(Alignment.Center),
                                model = it,
                                contentDescription = null,
                                placeholder = painterResource(
                                    Utils.getAvatarResId(
                                        header.assignedUser.fullName ?: ""
                                    )
                                ),
                                contentScale = ContentScale.Crop
                            )
                        } ?: run {
                            // Utils.getAvatarColors yields a pair: first is the tile background
                            // and second the letter colour. It is keyed by the assignee's full
                            // name.
                            val avatarColors = Utils.getAvatarColors(header.assignedUser.fullName)
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(4.dp))
                                    .size(24.dp)
                                    .background(avatarColors.first)
                                    .align(Alignment.Center)
                            ) {
                                // First letter of the first name, otherwise of the last name
                                val initial = header.assignedUser.firstName?.let { it.getOrNull(0) }
                                    ?: header.assignedUser.lastName?.getOrNull(0)
                                // The initial is uppercased; if neither name has a first
                                // character, the text is empty. Example: firstName "" and lastName
                                // "smith" gives getOrNull(0) null for the first name, so the
                                // result falls back to 's' and shows "S".
                                Text(
                                    modifier = Modifier
                                        .align(Alignment.Center),
                                    text = initial?.toString()?.uppercase() ?: "",
                                    color = avatarColors.second,
                                    style = tinyFirstInitialStyle
                                )
                            }
                        }
                    }
                    // Shows the assignee's full name next to the avatar, or an empty string when
                    // it is null.
                    Text(
                        text = header.assignedUser.fullName ?: "",
                        style = MaterialTheme.typography.body2,
                        color = PodiumDesignSystem.colors.text.sheetAndModals.textBodySecondary
                    )
                }
            }
        }
        // Add note always shows the same label and icon regardless of conversation state.
        BottomSheetAction(
            text = stringResource(R.string.add_note),
            icon = painterResource(R.drawable.ic_notepad_pencil),
            onClick = onAddNote,
            semanticText = stringResource(R.string.conversation_menu_add_note_description)
        )
        // Dividers split the list into groups: assign and note, then inbox and location moves,
        // then unsubscribe and block.
        Divider(modifier = Modifier.padding(vertical = 8.dp))
        BottomSheetAction(
            text = stringResource(R.string.move_to_another_inbox),
            icon = painterResource(R.drawable.ic_inbox_paper),
            onClick = onMoveToAnotherInbox,
            semanticText = stringResource(R.string.conversation_menu_move_to_another_inbox_description)
        )
        BottomSheetAction(
            text = stringResource(R.string.transfer_to_another_location),
            icon = painterResource(R.drawable.ic_location_pin),
            onClick = onTransferToAnotherLocation,
            semanticText = stringResource(R.string.conversation_menu_transfer_description)
        )
        Divider(modifier = Modifier.padding(vertical = 8.dp))
        BottomSheetAction(
            text = stringResource(R.string.unsubscribe_from_text_marketing),
            icon = painterResource(R.drawable.ic_unsubscribe),
            onClick = onClickUnsubscribe,
            semanticText = stringResource(R.string.conversation_menu_unsubscribe_description_description)
        )
        // Only the label toggles with contactIsBlocked; the icon stays the same, and
        // onClickBlockOrUnblockContact handles both directions.
        BottomSheetAction(
            text = stringResource(if (contactIsBlocked) R.string.unblock_contact else R.string.block_contact),
            icon = painterResource(R.drawable.ic_block_contact),
            onClick = onClickBlockOrUnblockContact,
            semanticText = stringResource(R.string.conversation_menu_block_description)
        )
        // Bottom spacing so the last action does not sit flush against the sheet edge.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * An 80dp-tall tile with a 32dp icon above a caption. The caller supplies the width through
 * modifier, which is how OptionBottomSheet gives each tile an equal share.
 */
@Composable
fun OptionActionButton(
    modifier: Modifier,
    iconId: Int,
    stringId: Int,
    onClick: () -> Unit,
    semanticText: String
) {
    // Modifier order matters here. The background draws the rounded surface, clip then limits the
    // click ripple to that 16dp-corner shape, and semantics puts one description on the whole
    // tile. Moving clickable before clip would let the ripple spill past the corners.
    Column(
        modifier = modifier
            .height(80.dp)
            .background(color = MaterialTheme.colors.surface, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .semantics {
                contentDescription = semanticText
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon's null contentDescription marks it as decorative, so screen readers announce
        // only the tile's semantic text and the visible caption.
        Icon(
            painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = MaterialTheme.colors.onSurface
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(stringId),
            style = MaterialTheme.typography.caption.copy(lineHeight = 14.sp),
            color = MaterialTheme.colors.onSurface
        )
    }
}

/**
 * A full-width, 80dp clickable contact card with an avatar on the left and, on the right, the
 * contact's display name over a caption from stringId.
 */
@Composable
fun ContactProfileButton(
    header: ConversationUiModel,
    stringId: Int,
    onClick: () -> Unit,
    semanticText: String
) {
    val avatarColors = Utils.getAvatarColors(header.name)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .padding(horizontal = 16.dp)
            .background(color = MaterialTheme.colors.surface, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .semantics {
                contentDescription = semanticText
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        // A non-blank name gets a coloured 48dp initials tile. A null or blank name falls back to
        // a 64dp drawable avatar keyed by phone or email, so the two branches differ in size.
        if (!header.name.isNullOrBlank()) {
            // padding(bottom = 4.dp) comes after size, so the initials are centred in the top 44dp
            // of the 48dp tile. That places them 2dp above the tile's geometric centre.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .size(48.dp)
                    .background(avatarColors.first)
                    .padding(bottom = 4.dp)
            ) {
                // Utils.getInitials builds the tile text from the full name; its colours come from
                // avatarColors, computed above from the same name.
                val initials = Utils.getInitials(header.name)
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = initials,
                    color = avatarColors.second,
                    style = firstInitialStyle.copy(fontSize = 20.sp)
                )
            }
        } else {
            // Phone number is preferred over email for choosing the fallback avatar, and an empty
            // string is passed when both are null.
            val phoneOrEmail = header.phoneNumber ?: header.email ?: ""
            val asset = Utils.getAvatarResId(phoneOrEmail)
            Image(
                painter = painterResource(id = asset),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .size(64.dp)
                    .padding(bottom = 4.dp)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            // Display-name fallback chain: the name if non-null, else the formatted phone number,
            // else the email, else an empty string. If PhoneNumberFormatter.format yields null,
            // the email is used next.
            Text(
                text = header.name ?: PhoneNumberFormatter.format(header.phoneNumber) ?: header.email
                ?: "",
                style = MaterialTheme.typography.subtitle1.copy(lineHeight = 24.sp),
                color = MaterialTheme.colors.onSurface
            )
            // The secondary caption comes from stringId; OptionBottomSheet passes the
            // view-contact-details label.
            Text(
                text = stringResource(stringId),
                style = MaterialTheme.typography.caption,
                color = PodiumDesignSystem.colors.text.sheetAndModals.textBodySecondary
            )
        }
    }
}

/**
 * Preview with assignedUser null and displayCallOption false. It shows the assign label with no
 * chip and only two action tiles, rendered for each configuration declared by ThemePreviews.
 */
@ThemePreviews
@Composable
fun PreviewOptionBottomSheet() {
    AppTheme {
        OptionBottomSheet(
            onContactClicked = {},
            onCloseConversation = {},
            onClickMarkAsReadOrUnread = {},
            onAssignTo = {},
            onAddNote = {},
            onMoveToAnotherInbox = {},
            onTransferToAnotherLocation = {},
            onClickUnsubscribe = {},
            onClickBlockOrUnblockContact = {},
            onCallClicked = {},
            header = ConversationUiModel(
                id = "1",
                avatarUrl = "https://i.pravatar.cc/150?u=a042581f4e29026704d",
                name = "John Doe",
                locationUid = "1",
                email = "user@mail.example",
                phoneNumber = "555-5555",
                closed = false,
                read = true,
                assignedUser = null,
            ),
            displayCallOption = false,
            read = true,
            closed = false,
            contactIsBlocked = false,
        )
    }
}
