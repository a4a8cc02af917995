/*
 * Renders the "bill to" section of a payment form: a header label, a rounded chip with the
 * selected contact's avatar initial and display name, and a clear button. A name-entry row appears
 * only when the contact's fullName is null or blank. All state is hoisted: the text field shows
 * whatever alternateContactName the caller passes and reports each edit through
 * onAlternateContactNameChange, and the clear button only invokes onClearContactClicked. Three
 * previews render it inside AppTheme, varying the contact's first two constructor arguments and
 * the alternate name.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact.composables

import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.Initial
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.utils.Utils

/**
 * Both callbacks default to no-ops, which the previews rely on; with the default change callback
 * the field never updates, because its text comes only from alternateContactName.
 */
@Composable
fun ContactInfoField(
    modifier: Modifier = Modifier,
    selectedContact: ContactEntity,
    alternateContactName: String,
    onAlternateContactNameChange: (String) -> Unit = {},
    onClearContactClicked: () -> Unit = {}
) {
    // These strings are resolved here because the semantics blocks below are plain lambdas, not
    // composable ones, so stringResource cannot be called inside them.
    val billToNameInputDescription = stringResource(id = R.string.bill_to_name_input)
    val contactToBeChargedDescription = stringResource(id = R.string.contact_to_be_charged)
    val clearButtonDescription =  stringResource(id = R.string.clear_button)

    Column (
        modifier = modifier
    ) {
        // A 56dp header row; the 24dp spacer indents the label, and the name-entry row below uses
        // the same spacing.
        Row(
            modifier = Modifier.height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.size(24.dp))
            Text(
                text = stringResource(R.string.bill_to_refresh),
                style = MaterialTheme.typography.subtitle2.copy(
                    color = MaterialTheme.colors.onBackground,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
        // SpaceBetween puts the contact chip at the start and the clear button at the end, and the
        // 22dp end padding keeps the button off the edge.
        Row(
            modifier = Modifier.fillMaxWidth().padding(end = 22.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The chip's background follows the system dark-mode setting through
            // isSystemInDarkTheme, not the colors supplied to MaterialTheme.
            Row(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .height(24.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(
                        if (isSystemInDarkTheme()) PodiumColors.blackLighter else PodiumColors.blueLightest
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The avatar square uses the first element of the pair that Utils.getAvatarColors
                // returns for displayName, and the Initial composable draws over it at 24dp.
                Box(
                    modifier = Modifier
                        .background(
                            Utils.getAvatarColors(selectedContact.displayName).first
                        )
                        .size(24.dp)
                ) {
                    Initial(
                        fullName = selectedContact.displayName,
                    )
                }
                // The semantics modifier comes before the padding, so it covers the text and its
                // 8dp horizontal padding. mergeDescendants = false is already the default.
                Text(
                    text = selectedContact.displayName,
                    modifier = Modifier.semantics(mergeDescendants = false) {
                        contentDescription = contactToBeChargedDescription
                    }.padding(horizontal = 8.dp),
                    style = MaterialTheme.typography.subtitle2.copy(
                        fontSize = 14.sp
                    )
                )
            }
            // The icon's own contentDescription is null, so accessibility services get the
            // description only from this button's semantics.
            IconButton(
                onClick = { onClearContactClicked() },
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        contentDescription = clearButtonDescription
                    }
                    .size(24.dp),
                content = {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null
                    )
                },
            )
        }
        // isNullOrBlank is true for null, "" and whitespace such as "  ", which shows the row; a
        // name like "Ann" hides it. When the row is hidden, alternateContactName has no effect on
        // the output.
        if (selectedContact.fullName.isNullOrBlank()) {
            Row(
                modifier = Modifier.height(56.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.size(24.dp))
                Text(
                    text = stringResource(R.string.payment_name_label),
                    style = MaterialTheme.typography.subtitle2.copy(
                        color = MaterialTheme.colors.onBackground,
                        fontWeight = FontWeight.SemiBold
                    )
                )
                // This is a controlled field: each keystroke goes to onAlternateContactNameChange
                // and appears on screen only once the caller passes the new value back as
                // alternateContactName.
                TextField(
                    value = alternateContactName,
                    onValueChange = {
                        onAlternateContactNameChange(it)
                    },
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .fillMaxWidth()
                        .padding(
                            end = 26.dp
                        ).semantics(mergeDescendants = false) {
                            contentDescription = billToNameInputDescription
                        },
                    placeholder = {
                        Text(text = stringResource(R.string.payment_name_label))
                    },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        imeAction = ImeAction.Search
                    ),
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = MaterialTheme.colors.onBackground,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )
                Spacer(Modifier.size(26.dp))
            }
        }
    }
}

/**
 * All three previews share the name "ContactInfoField", so the preview panel tells them apart only
 * by function name.
 */
@Preview(
    name = "ContactInfoField"
)
@Composable
private fun ContactInfoFieldWithContactNamePreview() {
    // The first constructor argument here is non-null, unlike the two previews below. No callbacks
    // are passed, so the clear button and the field do nothing.
    val selectedContact = ContactEntity(
        "Jane Q Sample",
        null,
        ChannelType.EMAIL,
        "",
        "",
        "jane.sample@mail.example"
    )
    AppTheme {
        ContactInfoField(
            selectedContact = selectedContact,
            alternateContactName = ""
        )
    }
}

@Preview(
    name = "ContactInfoField"
)
@Composable
private fun ContactInfoFieldWithoutContactNameAndNotAlternatePreview() {
    // Null first two arguments with an empty alternate name show the entry row with only its
    // placeholder.
    val selectedContact = ContactEntity(
        null,
        null,
        ChannelType.EMAIL,
        "",
        "",
        "jane.sample@mail.example"
    )
    AppTheme {
        ContactInfoField(
            selectedContact = selectedContact,
            alternateContactName = ""
        )
    }
}

@Preview(
    name = "ContactInfoField"
)
@Composable
private fun ContactInfoFieldWithoutContactNamePreview() {
    // Same contact as the previous preview, but alternateContactName "Bob" shows a filled field
    // instead of the placeholder.
    val selectedContact = ContactEntity(
        null,
        null,
        ChannelType.EMAIL,
        "",
        "",
        "jane.sample@mail.example"
    )
    AppTheme {
        ContactInfoField(
            selectedContact = selectedContact,
            alternateContactName = "Bob"
        )
    }
}
