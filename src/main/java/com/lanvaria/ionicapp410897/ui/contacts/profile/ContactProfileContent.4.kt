package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter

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
    // Each row has its own expanded flag, so a long press opens only that row's copy menu. A long
    // press sets the flag and the copy action clears it.
    val expanded = remember { mutableStateOf(false) }
    val expandedPhone = remember { mutableStateOf(false) }
    val expandedEmail = remember { mutableStateOf(false) }
    val expandedAddress = remember { mutableStateOf(false) }

    Column(modifier = Modifier.padding(start = 0.dp, top = 30.dp, end = 0.dp, bottom = 0.dp)) {
        Text(
            text = stringResource(R.string.contact_details),
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 12.dp),
            style = MaterialTheme.typography.h6,
        )
        Divider()
        Column(modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)){
            // The long press is handled on the whole Row, so it also fires on the "add" entry and
            // reports "" when the name is null.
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
                // A blank name counts as missing and shows the add entry instead of an empty
                // label.
                if (model.contact.name?.isNotBlank() == true) {
                    ContactProfileLabels(
                        stringResource(R.string.name),
                        model.contact.name,
                        {
                            // This copies model.copyToClipboard, not the text shown in this row.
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
            Row(modifier = Modifier.fillMaxWidth()
                .pointerInput(Unit) {
                    // A tap acts only when a phone number exists. A long press reports the first
                    // number unformatted, while the label shows it formatted.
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
                // Only the first phone number is shown. If the formatter returns null, the label
                // shows an empty string.
                if (!model.contact.phoneNumbers.isNullOrEmpty()) {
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
                // Only the first email is shown. Any others are not listed here.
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
            // Unlike the other fields, a missing or blank address shows no add entry; the row is
            // left out.
            if (model.contact.address != null && model.contact.address!!.displayString.isNotBlank()) {
                ContactProfileAddressLabel(
                    Modifier.fillMaxWidth(),
                    model.contact.address!!.displayString,
                    onAddressClicked,
                    onCopyClick,
                )
            }
            // When the organization has no tags, the tags row is hidden completely, including its
            // add entry.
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
        // Custom attributes sit outside the indented column, so they do not get its 16dp start
        // padding. A null list renders nothing.
        model.customAttributes?.forEach { customAttribute ->
            CustomAttributeField(customAttribute, onLongPress, onCopyClick, onNavigate, model)
        }
    }
}
