/*
 * Builds the contact profile screen in Compose from a ContactProfileScreenModel and a set of
 * callbacks. ContactProfileContent stacks the avatar header, the action-button row, the status
 * button, the details section and the notes section, from top to bottom. The children read the
 * model and pass user actions out only through the callbacks handed down from the top. Local state
 * is limited to remembered Boolean flags that open channel dropdowns and copy boxes. On a long
 * press, a detail row first hands its own value to onLongPress and then opens a CopyBox that shows
 * and copies model.copyToClipboard. The preview functions feed sample data and no-op callbacks
 * into these same composables.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.annotation.DrawableRes
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.Divider
import androidx.compose.ui.input.pointer.pointerInput
import com.lanvaria.ionicapp410897.entities.CustomAttribute
import com.lanvaria.ionicapp410897.ui.contacts.contactTextField.AttributeValueRow
import com.lanvaria.ionicapp410897.utils.Utils.formatForConversation
import com.lanvaria.ionicapp410897.utils.Utils.toDateForConversation
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.DropdownMenu
import com.lanvaria.ionicapp410897.utils.formatToString
import com.lanvaria.ionicapp410897.common.composables.Initials
import com.google.accompanist.flowlayout.FlowRow
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Surface
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import java.util.Locale

// Contact profile screen: avatar, name and channel header, action buttons,
// contact status button, profile details and notes.
@Composable
fun ContactProfileContent(
    model: ContactProfileScreenModel,
    onLongPress: (String) -> Unit,
    onCopyClick: (String) -> Unit,
    onConversationClicked: (String?, ChannelType?) -> Unit,
    onCallClicked: () -> Unit,
    onPaymentClicked: (String?, ChannelType?) -> Unit,
    onAddNoteClicked: () -> Unit,
    onNavigate: () -> Unit,
    onClickContactStatus: () -> Unit,
    onPhoneNumberClicked: () -> Unit,
    onEmailClicked: () -> Unit,
    onAddressClicked: () -> Unit,
) = with(model) {
    // The avatar colors are derived from the name before the branch below, but only the named
    // branch uses them.
    val (backgroundColor, contentColor) = Utils.getAvatarColors(contact.name)
    // The full-width Box centers the column, whose width modifier caps it at 800dp on wide
    // screens; on narrower screens the incoming constraints shrink it to the available width.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(800.dp),
        ) {
            // A non-blank name gets a 64dp rounded square with initials, while a null or blank
            // name falls to the image branch. So a name of "   " gets the image avatar.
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
                // The address used to pick the avatar resource is the first phone number, then the
                // first e-mail, and falls back to an empty string when both lists are null or
                // empty.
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

            // The title falls back from the name to the formatted channel id, then to the raw
            // channel id when the formatter returns null.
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

            // The subtitle repeats the channel only when a real name took the title line;
            // otherwise the title above already shows the channel, and it would appear twice.
            if (!contact.name.isNullOrBlank()) {
                Text(
                    text = PhoneNumberFormatter.format(contact.channelId) ?: contact.channelId,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    color = ExtendedPodiumTheme.colors.podiumBodyGray,
                    style = MaterialTheme.typography.body2,
                )
            }

            // Payments stay hidden when the contact has neither phone numbers nor e-mails, because
            // the payment dropdown would have no channels to list. For example, payment permission
            // with both lists empty still gives showPaymentsButton = false.
            val hideProperties = contact.phoneNumbers.isNullOrEmpty() && contact.emails.isNullOrEmpty()
            // Null contact lists are replaced with empty lists here, so the action buttons and
            // their dropdowns never deal with null.
            ContactProfileActionButtons(
                showPhoneButton = showPhoneButton,
                emails = contact.emails ?: listOf(),
                phoneNumbers = contact.phoneNumbers ?: listOf(),
                onPaymentsClicked = onPaymentClicked,
                onConversationClicked = onConversationClicked,
                onNoteAddClicked = onAddNoteClicked,
                onCallClicked = onCallClicked,
                hasMessengerPermissions = hasMessengerPermissions,
                showPaymentsButton = hasPaymentPermissions && !hideProperties,
                hasMultipleChannels = hasMultipleChannels,
            )

            // The label is read outside the semantics block because stringResource is a composable
            // call and can't run inside that lambda.
            val accessibilityStatusLabel = stringResource(R.string.contact_status)
            Spacer(Modifier.height(10.dp))
            // The semantics contentDescription gives the whole button one spoken label, whatever
            // status text it currently shows.
            OutlinedButton(
                modifier = Modifier
                    .height(52.dp)
                    .fillMaxWidth()
                    .padding(start = 17.dp, end = 17.dp)
                    .semantics {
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
                        // AnimatedVisibility is given a constant true, so the slide-in runs only
                        // when the status text first enters composition and there is never an exit
                        // animation.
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

            // The details section gets the whole model plus the row-level callbacks, and the notes
            // section reuses onAddNoteClicked, so the action-row note button and the notes-area
            // button trigger the same action.
            ContactProfile(
                model = model,
                onLongPress = onLongPress,
                onCopyClick = onCopyClick,
                onNavigate = onNavigate,
                onPhoneNumberClicked = onPhoneNumberClicked,
                onEmailClicked = onEmailClicked,
                onAddressClicked = onAddressClicked,
            )
            // Notes come last in the column, and their bottom padding leaves room below the final
            // note.
            ContactNotes(model, onAddNoteClicked)
        }
    }
}

/**
 * Draws the status name as a pill with inverted colors: the outer padding spaces the pill inside
 * the button, the background is applied next, and the inner padding sets the text inset within the
 * pill. Swapping the order of these modifiers would move the pill's edges.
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

// Action button row of the contact profile: message, phone, payment and note buttons,
// with channel dropdown menus for the message and payment buttons.
@Composable
private fun ContactProfileActionButtons(
    showPhoneButton: Boolean,
    emails: List<String>,
    phoneNumbers: List<String>,
    onPaymentsClicked: (String?, ChannelType?) -> Unit,
    onConversationClicked: (String?, ChannelType?) -> Unit,
    onNoteAddClicked: () -> Unit,
    onCallClicked: () -> Unit,
    hasMessengerPermissions: Boolean,
    showPaymentsButton: Boolean,
    hasMultipleChannels: Boolean
) {
    // Each visible button takes weight 1f, so the row width is split evenly among the buttons that
    // are shown. For example, with message, phone and note visible and payments hidden, each gets
    // a third.
    Row(
        modifier = Modifier
            .padding(start = 12.dp, top = 16.dp, end = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Message
        if (hasMessengerPermissions) {
            val text = stringResource(R.string.action_button_message)
            // The flag is remembered per composition, so the message dropdown stays open across
            // recompositions until an item or a dismissal clears it.
            val showPhoneDropDownMenu = remember { mutableStateOf(false) }
            Box(
                modifier = Modifier.weight(weight = 1f),
                contentAlignment = Alignment.TopStart
            ) {
                // With a single channel the tap goes straight to onConversationClicked with null
                // channel and type. With several channels it opens the dropdown instead, and the
                // conversation starts only when a channel is picked there.
                ActionButton(
                    modifier = Modifier.fillMaxWidth(),
                    iconId = R.drawable.ic_inbox_light,
                    onClick = {
                        if (!hasMultipleChannels) {
                            onConversationClicked(null, null)
                        } else {
                            showPhoneDropDownMenu.value = true
                        }
                    },
                    text = text,
                    isDropdownMenuShown = showPhoneDropDownMenu.value,
                )
                // The dropdown is placed in the same Box as the button so it anchors under it;
                // marginX shifts it 6dp to the right.
                ChannelsDropdownMenu(
                    state = showPhoneDropDownMenu,
                    phoneNumbers = phoneNumbers,
                    emails = emails,
                    marginX = 6.dp,
                    onChannelSelected = onConversationClicked,
                )
            }
        }

        // Phone dial
        val text = stringResource(R.string.action_button_phone)
        // Unlike message and payments, the phone button has no channel menu and just forwards
        // onCallClicked.
        if (showPhoneButton) {
            ActionButton(
                modifier = Modifier.weight(weight = 1f),
                iconId = R.drawable.ic_phone_call,
                onClick = onCallClicked,
                text = text,
            )
        }

        // Payments
        if (showPaymentsButton) {
            val text = stringResource(R.string.action_button_payment)
            // The payments button keeps its own open flag, separate from the message dropdown, so
            // opening one menu doesn't open the other.
            val showMailDropDownMenu = remember { mutableStateOf(false) }
            Box(
                modifier = Modifier.weight(weight = 1f),
                contentAlignment = Alignment.TopStart
            ) {
                // This follows the same single-versus-multiple-channel rule as the message button,
                // but calls onPaymentsClicked.
                ActionButton(
                    modifier = Modifier.fillMaxWidth(1f),
                    iconId = R.drawable.ic_payments_light,
                    onClick = {
                        if (!hasMultipleChannels) {
                            onPaymentsClicked(null, null)
                        } else {
                            showMailDropDownMenu.value = true
                        }
                    },
                    text = text,
                    isDropdownMenuShown = showMailDropDownMenu.value
                )
                // The negative x offset moves this menu 14dp to the left of its anchor.
                ChannelsDropdownMenu(
                    state = showMailDropDownMenu,
                    phoneNumbers = phoneNumbers,
                    emails = emails,
                    marginX = (-14).dp,
                    onChannelSelected = onPaymentsClicked,
                )
            }
        }

        // Add Note
        val noteText = stringResource(R.string.action_button_add_note)
        // Add-note has no condition, so it is shown whenever the row is drawn and always takes one
        // weighted share.
        ActionButton(
            modifier = Modifier.weight(weight = 1f),
            iconId = R.drawable.ic_notepad_pencil,
            onClick = onNoteAddClicked,
            text = noteText,
        )
    }
}

/**
 * Icon-only outlined button, 48dp tall. When isDropdownMenuShown is true, the background becomes the
 * high-contrast theme color.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int,
    onClick: () -> Unit,
    text: String,
    isDropdownMenuShown: Boolean = false
) {
    // The shape is also passed to OutlinedButton, so the outline and background share its 4dp
    // corners.
    val shape = RoundedCornerShape(4.dp)
    // The height and padding are applied after the caller's modifier, so a weight or fillMaxWidth
    // passed in still controls width while every button stays 48dp tall with 4dp gaps.
    OutlinedButton(
        onClick = onClick, modifier = modifier
            .height(48.dp)
            .padding(horizontal = 4.dp)
            .semantics {
                // This is the only accessible label on an icon-only button, so an empty
                // text leaves it unlabeled.
                contentDescription = text
            },
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = if (isDropdownMenuShown) ExtendedPodiumTheme.colors.highContrastAlpha
            else MaterialTheme.colors.background,
        )
    ) {
        // Description is null because the button's semantics already carry text, so a
        // second label on the icon would be read out twice.
        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colors.onSurface
        )
    }
}

// Contact details section: name, phone, email, address, tags and custom fields.
// Each missing value shows an "add" entry that navigates to the edit screen.
@Composable
private fun ContactProfile(
    model: ContactProfileScreenModel,
    onLongPress: (String) -> Unit,
    onCopyClick: (String) -> Unit,
    onNavigate: () -> Unit,
    onPhoneNumberClicked: () -> Unit,
    onEmailClicked: () -> Unit,
    onAddressClicked: () -> Unit,
) {
    // There is one flag per detail row, so each row's copy box opens and closes independently of
    // the others.
    val expanded = remember { mutableStateOf(false) }
    val expandedPhone = remember { mutableStateOf(false) }
    val expandedEmail = remember { mutableStateOf(false) }
    val expandedAddress = remember { mutableStateOf(false) }

    // The section header and divider sit at the column's edge, while the rows below get a 16dp
    // start inset.
    Column(modifier = Modifier.padding(start = 0.dp, top = 30.dp, end = 0.dp, bottom = 0.dp)) {
        Text(
            text = stringResource(R.string.contact_details),
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 12.dp),
            style = MaterialTheme.typography.h6,
        )
        Divider()
        Column(modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)){
            // pointerInput(Unit) keeps the same gesture handler across recompositions. A long
            // press passes the name, or an empty string, to onLongPress and then opens the copy
            // box.
            Row(modifier = Modifier.fillMaxWidth()
                .pointerInput(Unit) {
                    detectTapGestures(
                        onLongPress = {
                            onLongPress(model.contact.name ?: "")
                            expanded.value = true
                        },
                    )
                },
            ) {
                // Only a non-blank name is shown as a value; a null or blank name gets the
                // add-name entry, which calls onNavigate.
                if (model.contact.name?.isNotBlank() == true) {
                    ContactProfileLabels(
                        stringResource(R.string.name),
                        model.contact.name,
                        {
                            onCopyClick(model.copyToClipboard)
                            expanded.value = false
                        },
                        model,
                        expanded,
                        R.string.copy_name,
                    )
                } else {
                    AddContactInformation(
                        onNavigate,
                        stringResource(R.string.name),
                        stringResource(R.string.add_name),
                    )
                }
            }
            // A tap on the phone row calls onPhoneNumberClicked only when at least one number
            // exists, so tapping the add-phone entry does nothing through this handler.
            Row(modifier = Modifier.fillMaxWidth()
                .pointerInput(Unit) {
                    detectTapGestures(
                        onLongPress = {
                            onLongPress(model.contact.phoneNumbers?.firstOrNull() ?: "")
                            expandedPhone.value = true
                        },
                        onTap = {
                            if (!model.contact.phoneNumbers.isNullOrEmpty()) {
                                onPhoneNumberClicked()
                            }
                        },
                    )
                },
            ) {
                if (!model.contact.phoneNumbers.isNullOrEmpty()) {
                    // Only the first phone number is shown, formatted; a null formatter result
                    // shows an empty value rather than the raw number.
                    ContactProfileLabels(
                        stringResource(R.string.phone),
                        PhoneNumberFormatter.format(model.contact.phoneNumbers[0]) ?: "",
                        {
                            onCopyClick(model.copyToClipboard)
                            expandedPhone.value = false
                        },
                        model,
                        expandedPhone,
                        R.string.copy_phone_number,
                    )
                } else {
                    AddContactInformation(
                        onNavigate,
                        stringResource(R.string.phone),
                        stringResource(R.string.add_phone_number),
                    )
                }
            }
            // The e-mail row mirrors the phone row: the long press sends the first e-mail, or an
            // empty string, and a tap calls onEmailClicked only when e-mails exist.
            Row(modifier = Modifier.fillMaxWidth()
                .pointerInput(Unit) {
                    detectTapGestures(
                        onLongPress = {
                            onLongPress(model.contact.emails?.firstOrNull() ?: "")
                            expandedEmail.value = true
                        },
                        onTap = {
                            if (!model.contact.emails.isNullOrEmpty()) {
                                onEmailClicked()
                            }
                        },
                    )
                },
            ) {
                if (!model.contact.emails.isNullOrEmpty()) {
                    ContactProfileLabels(
                        stringResource(R.string.email),
                        model.contact.emails[0],
                        {
                            onCopyClick(model.copyToClipboard)
                            expandedEmail.value = false
                        },
                        model,
                        expandedEmail,
                        R.string.copy_email,
                    )
                } else {
                    AddContactInformation(
                        onNavigate,
                        stringResource(R.string.email),
                        stringResource(R.string.add_email)
                    )
                }
            }
            // The address row appears only when an address exists and its display string isn't
            // blank; there is no add entry for a missing address.
            if (model.contact.address != null && model.contact.address!!.displayString.isNotBlank()) {
                ContactProfileAddressLabel(
                    Modifier.fillMaxWidth(),
                    model.contact.address!!.displayString,
                    onAddressClicked,
                    onCopyClick,
                )
            }
            // The tags area is drawn only when the organization has tags; inside it, a contact
            // without tags gets the add-tags entry.
            if (model.organizationHasTags) {
                if (!model.contact.tags.isNullOrEmpty()) {
                    DisplayingTheTags(R.string.tags, model.contact)
                } else {
                    AddContactInformation(
                        onNavigate,
                        stringResource(R.string.tags),
                        stringResource(R.string.add_tags),
                    )
                }
            }
        }
        // Custom attributes come after the fixed rows, one field each in list order; a null list
        // adds nothing.
        model.customAttributes?.forEach { customAttribute ->
            CustomAttributeField(customAttribute, onLongPress, onCopyClick, onNavigate, model)
        }
    }
}

// Draws one custom attribute: its label, its value row, and for text values
// a copy menu that a long press toggles.
@Composable
private fun CustomAttributeField(
    attribute: CustomAttribute,
    onLongPress: (String) -> Unit,
    onCopyClick: (String) -> Unit,
    onNavigate: () -> Unit,
    model: ContactProfileScreenModel
) {
    // This flag opens and closes the CopyBox for text-based attributes; the long-press handlers
    // below toggle it, so a second long press closes an open box.
    val state = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
            ),
    ) {
        Column(
            modifier = Modifier.padding(
                bottom = 12.dp

            )
        ) {
            // The label is drawn uppercased above the value row, whichever attribute type follows.
            Text(
                attribute.label.uppercase(),
                modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                style = MaterialTheme.typography.overline,
                fontWeight = FontWeight.SemiBold
            )
            // Non-text attributes show a check state and open the editor on tap. SingleSelect is
            // checked only when a value is selected, and MultiSelect shows its selections joined
            // with the joinToString default separator, for example "Red, Blue". Date values are
            // converted from the MMddyyyy form to MM/dd/yyyy, and a null input or conversion
            // result leaves the value null.
            when (attribute) {
                is CustomAttribute.Bool ->
                    AttributeValueRow(
                        checkboxState = attribute.value,
                        label = attribute.label,
                        value = attribute.label,
                        onClick = onNavigate
                    )
                is CustomAttribute.SingleSelect ->
                    AttributeValueRow(
                        checkboxState = true.takeIf { attribute.selectedValue != null },
                        label = attribute.label,
                        value = attribute.selectedValue?.label,
                        onClick = onNavigate
                    )
                is CustomAttribute.MultiSelect ->
                    AttributeValueRow(
                        checkboxState = true.takeIf { attribute.selectedValues.isNotEmpty() },
                        label = attribute.label,
                        value = attribute.selectedValues.joinToString { it.label },
                        onClick = onNavigate
                    )
                is CustomAttribute.TextBased -> {
                    when (attribute) {
                        is CustomAttribute.TextBased.Numeric ->{
                            // The unit suffix is appended directly, with no space. For example,
                            // value "12" with suffix "kg" shows "12kg", while a unit without a
                            // suffix, or no unit at all, shows "12".
                            val value = when (val unit = attribute.unitOfMeasure) {
                                null -> attribute.value
                                else -> {
                                    when {
                                        unit.suffix != null -> "${attribute.value}${unit.suffix}"
                                        else -> attribute.value
                                    }
                                }
                            }
                            // The onClick lambda is remembered by attribute and onNavigate, and
                            // the onLongPress lambda by value and onLongPress, so a new lambda is
                            // made only when one of those keys changes.
                            AttributeValueRow(
                                label = attribute.label,
                                value = value,
                                onClick = remember(attribute, onNavigate) { {
                                    // A tap opens the editor only for a blank numeric value; a
                                    // filled value does nothing on tap.
                                    if (attribute.value.isNullOrBlank()) onNavigate()
                                } },
                                onLongPress =  remember(value, onLongPress) {{
                                    // The long press hands out the displayed value, suffix
                                    // included, instead of the raw attribute value.
                                    onLongPress(value ?: "")
                                    state.value = !state.value
                                }}
                            )

                        }
                        is CustomAttribute.TextBased.Date -> AttributeValueRow(
                            label = attribute.label,
                            value = attribute.value?.let { value ->
                                value.toDateForConversation("MMddyyyy")?.let { date ->
                                    date.formatForConversation("MM/dd/yyyy")
                                }
                            },
                            onClick = remember(attribute, onNavigate) { {
                                // For dates the tap opens the editor only when the raw value is
                                // null, so an unparseable date shows no value and still doesn't
                                // navigate.
                                if (attribute.value == null) onNavigate()
                            } },
                            onLongPress = remember(attribute, onLongPress)
                            {
                                {
                                    // The long press hands out the raw stored date string, not the
                                    // reformatted display text.
                                    val value = attribute.value

                                    onLongPress(value ?: "")
                                    state.value = !state.value

                                }

                            }
                        )
                        else -> AttributeValueRow(
                            label = attribute.label,
                            value = attribute.value,
                            onClick = remember(attribute, onNavigate) { {
                                // Other text attributes navigate on tap only when their value is
                                // null, and a long press hands out the raw value or an empty
                                // string.
                                if (attribute.value == null) onNavigate()
                            } },
                            onLongPress = remember(attribute, onLongPress)
                            {
                                {
                                    val value = attribute.value
                                    onLongPress(value ?: "")
                                    state.value = !state.value
                                }
                            }
                        )
                    }
                }
            }
            Divider()
        }
        // Only text-based attributes get a copy box; the other types never open one because they
        // set no long-press handler.
        if (attribute is CustomAttribute.TextBased) {
            // The copy box shows and copies model.copyToClipboard rather than this attribute's
            // value; the attribute's value leaves only through onLongPress.
            CopyBox(
                isExpanded = state.value,
                copyToClipboardText = model.copyToClipboard,
                onDismiss = remember{{state.value = false }},
                onCopyClick = remember(onCopyClick) {
                    { value ->
                          state.value = false
                          onCopyClick(value)
                      }
                },
                text = R.string.copy_to_clipboard

            )
        }
    }
}

/**
 * Draws a dropdown anchored at the bottom end of its row, holding the text to copy and a copy
 * action. A tap on the action passes copyToClipboardText to onCopyClick, and closing the menu is
 * left to the caller's callbacks.
 */
@Composable
private fun CopyBox(
    isExpanded: Boolean,
    copyToClipboardText: String,
    onDismiss: () -> Unit,
    onCopyClick: (String) -> Unit,
    @StringRes text: Int
) {
    Box(contentAlignment = Alignment.BottomEnd) {
        // Whether the menu is open is fully controlled by isExpanded; the menu only asks to close
        // through onDismiss.
        DropdownMenu(expanded = isExpanded, onDismissRequest = onDismiss) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = copyToClipboardText,
                    modifier = Modifier.padding(start = 12.dp, top = 10.dp, end = 8.dp),
                    color = ExtendedPodiumTheme.colors.invertedBackground,
                    style = MaterialTheme.typography.caption
                )
                // The whole icon-and-label row is the click target, so a tap anywhere on it
                // copies.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(onClick = { onCopyClick(copyToClipboardText) })
                        .padding(top = 16.dp, bottom = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_copy),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 12.dp),
                        tint = ExtendedPodiumTheme.colors.invertedBackground
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(id = text),
                        modifier = Modifier.padding(end = 8.dp),
                        color = ExtendedPodiumTheme.colors.invertedBackground,
                        style = MaterialTheme.typography.body2.copy(
                            letterSpacing = 0.5.sp
                        )
                    )
                }
            }
        }
    }
}

// Notes section: heading, add-note button and the list of existing notes.
@Composable
private fun ContactNotes(
    model: ContactProfileScreenModel,
    onAddNoteClicked: () -> Unit,
) {
    // The 96dp bottom padding keeps the last note clear of the screen's lower edge.
    Column(
        modifier = Modifier
            .padding(top = 32.dp, bottom = 96.dp)
    ) {
        Text(
            text = stringResource(id = R.string.notes),
            modifier = Modifier.padding(start = 16.dp, bottom = 12.dp),
            style = MaterialTheme.typography.h6
        )

        AddNoteButton(onAddNoteClicked)

        Column(modifier = Modifier.padding(start = 16.dp)) {
            // Each note's date uses occurredAt first, then updatedAt, then an empty string, all
            // formatted as "MMM d, yyyy". A missing location becomes an empty caption.
            model.notes.forEach { note ->
                InternalNote(
                    note.author,
                    note.occurredAt?.formatToString("MMM d, yyyy") ?:
                    note.updatedAt?.formatToString("MMM d, yyyy") ?:
                    "",
                    note.body,
                    note.location?.name ?: ""
                )
            }
        }
    }
}

// Note row of the contact profile screen. It draws initials beside a note's
// name, date, body and location, then a divider below.
@Composable
private fun InternalNote(
    name: String,
    date: String,
    body: String,
    location: String
) {
    // The end padding keeps long note bodies off the right edge, and the top padding spaces
    // successive notes.
    Row(
        modifier = Modifier.padding(
            top = 28.dp,
            end = 16.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The initials badge uses the same name as the text beside it.
        Initials(
            modifier = Modifier.size(32.dp),
            name = name
        )

        Column(
            modifier = Modifier.padding(
                start = 8.dp,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top

            ) {
                Text(
                    text = name,
                    style = MaterialTheme.typography.body1,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )

                Text(
                    text = date,
                    style = MaterialTheme.typography.caption,
                    modifier = Modifier
                        .padding(
                            start = 4.dp
                        )
                        .align(Alignment.CenterVertically)
                )
            }

            Text(
                text = body,
                style = MaterialTheme.typography.body2
            )

            Text(
                text = location,
                style = MaterialTheme.typography.caption,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }

    // This Divider is emitted after the Row, so it lands in the caller's Column below each note
    // rather than inside the note's row.
    Divider(
        modifier = Modifier.padding(top = 16.dp)
    )
}

// This file shows part of the contact profile content: the add-note button,
// the list of contact tags and a single tag chip.

@Composable
private fun AddNoteButton(onClick: () -> Unit) {
    // The modifier order matters: clip comes before background so the fill gets rounded corners,
    // and clickable comes last, so the whole 40dp box is tappable.
    Box(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 8.dp)
            .fillMaxWidth()
            .height(40.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(color = ExtendedPodiumTheme.colors.searchBarBackground)
            .clickable { onClick() }
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .fillMaxWidth()
                .padding(start = 16.dp),
            text = stringResource(R.string.add_note_dots),
            style = MaterialTheme.typography.body1,
            color = ExtendedPodiumTheme.colors.greyLight,
        )
    }
}

/**
 * Draws the tags label, then every tag as a chip that wraps across lines inside FlowRow. A divider
 * follows the labelled column.
 */
@Composable
private fun DisplayingTheTags(labelTitle: Int, state: GeneralContactEntity) {
    Column(modifier = Modifier.padding(bottom = 12.dp)) {
        Text(
            text = stringResource(labelTitle).uppercase(),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.overline,
            modifier = Modifier.padding(top = 12.dp, bottom = 8.dp)
        )
        FlowRow {
            state.tags?.forEach {
                // A null tag entry is drawn as an empty chip rather than skipped.
                Tags(it?.label ?: "")
            }
        }
    }
    Divider(
        modifier = Modifier.padding(top = 4.dp),
    )
}

@Composable
private fun Tags(tag: String) {
    // Draws one tag label as a small rounded chip with end and bottom padding, so neighbouring
    // chips in the flow layout stay apart.
    Box(
        modifier = Modifier
            .padding(end = 4.dp, bottom = 4.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(color = ExtendedPodiumTheme.colors.inboundMessageBackground)
    ) {
        Text(
            modifier = Modifier.padding(vertical = 4.dp, horizontal = 8.dp),
            text = tag,
            color = MaterialTheme.colors.onSurface,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 15.sp,
            letterSpacing = 0.25.sp,
        )
    }
}

// Labels block of the contact profile: a title, a value and a divider, plus a copy box.
@Composable
private fun ContactProfileLabels(
    labelTitle: String,
    label: String,
    onClick: () -> Unit,
    uiModel: ContactProfileScreenModel,
    expanded: MutableState<Boolean>,
    copyText: Int = R.string.copy_to_clipboard
){
    // Draws a detail row: an uppercased title, a one-line ellipsized value and a divider, with a
    // CopyBox beside it that expanded controls.
    Row(
        modifier = Modifier
            .padding(end = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .padding(bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = labelTitle.uppercase(),
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 8.dp),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.overline
            )
            // The name row is detected by comparing the title to the localized name string; it
            // keeps the default color, while every other row shows its value in the primary color.
            if (labelTitle == stringResource(id = R.string.name)){
                Text(
                    text = label,
                    modifier = Modifier
                        .padding(end = 16.dp, bottom = 8.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1
                )
            }
            else{
                Text(
                    text = label,
                    modifier = Modifier
                        .padding(end = 16.dp, bottom = 8.dp),
                    color = MaterialTheme.colors.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1
                )
            }
            Divider()
        }
        // The copy callback ignores the string CopyBox passes and runs onClick, which in
        // ContactProfile copies model.copyToClipboard and closes this row's box.
        CopyBox(
            isExpanded = expanded.value,
            copyToClipboardText = uiModel.copyToClipboard,
            onDismiss = remember(expanded) { { expanded.value = false } },
            onCopyClick = remember(onClick) { { onClick() } },
            text = copyText
        )
    }
}

/**
 * Lists every phone number, then every e-mail, as a 300dp dropdown. Picking an item closes the
 * menu and reports the raw number or e-mail with its ChannelType.
 */
@Composable
private fun ChannelsDropdownMenu(
    state: MutableState<Boolean>,
    phoneNumbers: List<String>,
    emails: List<String>,
    marginX: Dp,
    onChannelSelected: (String, ChannelType) -> Unit
) {
    DropdownMenu(
        expanded = state.value,
        offset = DpOffset(marginX, 8.dp),
        modifier = Modifier
            .width(300.dp)
            .background(color = ExtendedPodiumTheme.colors.surface),
        onDismissRequest = remember(state) { { state.value = false } }
    ) {
        // A number is shown formatted, or raw when the formatter returns null, but the unformatted
        // number is what gets passed to onChannelSelected.
        phoneNumbers.forEach { number ->
            DropdownChannelItem(
                text = PhoneNumberFormatter.format(number) ?: number,
                icon = R.drawable.ic_inbox_light,
                expandedState = state,
                onClick = remember(onChannelSelected, number) { { onChannelSelected(number, ChannelType.PHONE) } }
            )
        }
        // E-mails get the envelope icon, while phone items reuse the inbox icon.
        emails.forEach { email ->
            DropdownChannelItem(
                text = email,
                icon = R.drawable.ic_email,
                expandedState = state,
                onClick = remember(onChannelSelected, email) { { onChannelSelected(email, ChannelType.EMAIL) } }
            )
        }
    }
}

@Composable
private fun DropdownChannelItem(
    text: String,
    icon: Int,
    expandedState: MutableState<Boolean>,
    onClick: () -> Unit
) {
    // The shared flag is cleared before the selection callback runs, so the menu is already
    // closing when the caller acts.
    DropdownMenuItem(
        onClick = remember(expandedState, onClick) {
            {
                expandedState.value = false
                onClick()
            }
        },
        contentPadding = PaddingValues(16.dp, 0.dp),
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body1
        )
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp)
                .size(24.dp)
        )
    }
}

/**
 * Previews the full screen with a named contact and one phone number.
 */
@Preview
@Composable
private fun PreviewContactProfileContent() {
    // The two leading false arguments are the model's first positional parameters, and the contact
    // has a name and a single number.
    val model = ContactProfileScreenModel(
        false,
        false,
        GeneralContactEntity(
            name = "Sam Example",
            phoneNumbers = listOf("5550100100")
        )
    )
    AppTheme {
        Surface {
            // The preview wraps the content in AppTheme and a Surface, so theme colors and the
            // background resolve as they would at runtime.
            PreviewSurfaceContent(
                viewState = model
            )
        }
    }
}

@Composable
private fun PreviewSurfaceContent(viewState: ContactProfileScreenModel) {
    // All callbacks are no-ops, so taps in the preview change nothing.
    ContactProfileContent(
        model = viewState,
        onLongPress = {},
        onCopyClick = {},
        onConversationClicked = { _, _ -> },
        onCallClicked = {},
        onPaymentClicked = { _, _ -> },
        onAddNoteClicked = {},
        onNavigate = {},
        onClickContactStatus = {},
        onPhoneNumberClicked = {},
        onEmailClicked = {},
        onAddressClicked = {}
    )
}

/**
 * Previews the action row alone, with every optional button shown.
 */
@Preview
@Composable
private fun PreviewContactProfileActionButtons() {
    AppTheme {
        // With hasMultipleChannels false, the message and payment taps would call their callbacks
        // directly instead of opening the channel dropdowns.
        ContactProfileActionButtons(
            showPhoneButton = true,
            emails = listOf(),
            phoneNumbers = listOf("5550100100"),
            onPaymentsClicked = { _, _ -> },
            onConversationClicked = { _, _ -> },
            onNoteAddClicked = {},
            onCallClicked = {},
            hasMessengerPermissions = true,
            showPaymentsButton = true,
            hasMultipleChannels = false
        )
    }
}

// Address row of the contact profile; a long press opens a copy box for the address.
@OptIn(
ExperimentalFoundationApi::class
)
/**
 * Draws the address row, which keeps its own expanded flag instead of taking one from the caller.
 * A tap calls onAddressClicked and a long press opens the copy box; unlike the other detail rows,
 * it doesn't call onLongPress. The box shows and copies the address itself rather than
 * model.copyToClipboard.
 */
@Composable
@Suppress("LongMethod")
private fun ContactProfileAddressLabel(
    modifier: Modifier = Modifier,
    address: String,
    onAddressClicked: () -> Unit,
    onCopyClick: (String) -> Unit
) {
    var isExpanded: Boolean by remember { mutableStateOf(false) }

    // combinedClickable separates tap from long press. It comes before the padding, so the padded
    // area is part of the clickable bounds too.
    Row(
        modifier = modifier.combinedClickable(
            onClick = onAddressClicked,
            onLongClick = { isExpanded = true }
        ).padding(end = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.padding(bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(
                    R.string.contact_address
                ).uppercase(Locale.ROOT),
                modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                style = MaterialTheme.typography.overline,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = address,
                modifier = Modifier.padding(end = 16.dp, bottom = 8.dp),
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.primary,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
            Divider()
        }

        // The copy callback forwards the copied text and then closes the box, and a dismissal just
        // closes it.
        CopyBox(
            isExpanded,
            address,
            { isExpanded = false },
            {
                onCopyClick(it)
                isExpanded = false
            },
            R.string.copy_to_clipboard
        )
    }
}
