/*
 * Shows a contact's phone numbers and emails in a bottom sheet so the user can choose one of each,
 * then reports the choice. ContactMethodPicker keeps each choice twice, as the chosen string and
 * as its list index, plus a step counter. When the contact has more than one phone and more than
 * one email, step 1 lists phones and step 2 lists emails, with a horizontal slide between them;
 * otherwise at most one list is shown in a single step. The main button either advances or
 * finishes, and Cancel only hides the sheet; both reset the indices and the step. Header and
 * CheckableRow draw the section titles and the selectable rows.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.with
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.DeviceContact
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Lets the user pick a phone number and/or an email from a possibly null contact. The choice
 * reaches onContactMethodChosen only after the sheet has finished hiding, and the sheet is left
 * ready to start again at step 1.
 */
@Composable
fun ContactMethodPicker(
    contact: DeviceContact?,
    sheetState: ModalBottomSheetState,
    onContactMethodChosen: (email: String?, phoneNumber: String?) -> Unit
) {
    // A null contact, or null lists, count as zero entries, so neither list appears and the button
    // stays disabled unless a preselection matched.
    val phoneNumbersSize = contact?.phoneNumbers?.size ?: 0
    val emailsSize = contact?.emails?.size ?: 0
    // Two steps are used only when both lists have at least two entries; for example, 2 phones and
    // 1 email gives false, so the flow has one step.
    val userHasMultiplePhoneAndEmailOptions = phoneNumbersSize > 1 && emailsSize > 1

    val coroutineScope = rememberCoroutineScope()
    // remember has no key, so these values are taken from the contact seen on the first
    // composition and are kept through later recompositions.
    val selectedPhoneNumber = remember { mutableStateOf(contact?.selectedPhoneNumber) }
    val selectedEmail = remember { mutableStateOf(contact?.selectedEmail) }
    // The index comes from the preselected number, or is -1 when there is no contact or no entry
    // matches, which leaves every radio button unselected.
    val selectedPhoneNumberIndex = remember { mutableStateOf(contact?.phoneNumbers?.indexOfFirst { it.number == selectedPhoneNumber.value } ?: -1) }
    val selectedEmailIndex = remember { mutableStateOf(contact?.emails?.indexOfFirst { it == selectedEmail.value } ?: -1) }
    // Step is 1 or 2, and only the main button sets it to 2.
    val step = remember { mutableStateOf(1) }

    // The animation keys on step, so moving from 1 to 2 slides the email list in from the right
    // edge while the phone list leaves to the left.
    AnimatedContent(
        targetState = step.value,
        transitionSpec = {
            slideInHorizontally(
                initialOffsetX = { it }
            ) with slideOutHorizontally(
                targetOffsetX = { -it }
            )
        }
    ) {
        Column {
            // The phone list appears only on step 1 and only when there are at least two numbers
            // to choose from.
            if (phoneNumbersSize > 1 && it == 1) {
                Header(
                    stringResource(R.string.select_phone_number),
                    stringResource(R.string.we_only_support_a_single_phone_number)
                )
                contact?.phoneNumbers?.forEachIndexed { index, phoneNumber ->
                        val formattedPhone =
                            PhoneNumberFormatter.format(phoneNumber.number) ?: phoneNumber.number
                        // Marks the number equal to the contact's latest used phone, and only when
                        // that value is non-null.
                        val useMostRecentText = if (contact.latestUsedPhone != null && contact.latestUsedPhone == phoneNumber.number) {
                                stringResource(R.string.used_most_recently)
                            } else {
                                null
                            }

                        CheckableRow(
                            title = formattedPhone,
                            subtitle = useMostRecentText,
                            isSelected = selectedPhoneNumberIndex.value == index,
                            accessibilityDescription = "Phone radiobutton",
                            useRadioButton = true,
                            italicSubtitle = true
                        ) {
                            // The index drives the radio state and the string is what gets
                            // reported, so both are updated together.
                            selectedPhoneNumberIndex.value = index
                            selectedPhoneNumber.value = phoneNumber.number
                        }
                    }
            }

            // The email list shows on step 2, or on step 1 when there are several emails but fewer
            // than two phones; for example, 1 phone and 3 emails shows the emails right away in a
            // single step.
            if ((emailsSize > 1 && phoneNumbersSize < 2) || it == 2) {
                Header(
                    stringResource(R.string.select_email),
                    stringResource(R.string.we_only_support_a_single_email)
                )
                contact?.emails?.forEachIndexed { index, email ->
                        CheckableRow(
                            title = email,
                            isSelected = selectedEmailIndex.value == index,
                            accessibilityDescription = "Email radiobutton",
                            useRadioButton = true,
                            italicSubtitle = true
                        ) {
                            selectedEmailIndex.value = index
                            selectedEmail.value = email
                        }
                    }
            }
        }
    }

    // Enables the button. In two-step mode only the current step's list counts; in one-step mode
    // either index is enough, so a matched preselected email can enable Done without any tap.
    val isSelected = if (userHasMultiplePhoneAndEmailOptions) {
        if (step.value == 1) {
            selectedPhoneNumberIndex.value != -1
        } else {
            selectedEmailIndex.value != -1
        }
    } else {
        selectedPhoneNumberIndex.value != -1 || selectedEmailIndex.value != -1
    }

    // Next appears only on the phone step of the two-step flow. Locale.ROOT keeps the uppercasing
    // free of locale-specific case rules.
    val buttonLabelText = if (userHasMultiplePhoneAndEmailOptions && step.value == 1) {
        stringResource(R.string.next)
    } else {
        stringResource(R.string.done)
    }.uppercase(Locale.ROOT)

    Button(
        onClick = {
            if (userHasMultiplePhoneAndEmailOptions && step.value == 1) {
                step.value = 2
            } else {
                // hide() suspends until the sheet is closed, so the callback fires after the
                // animation. The indices and step are then reset, while the chosen strings stay in
                // state.
                coroutineScope.launch {
                    sheetState.hide()
                    onContactMethodChosen(selectedEmail.value, selectedPhoneNumber.value)
                    selectedPhoneNumberIndex.value = -1
                    selectedEmailIndex.value = -1
                    step.value = 1
                }
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .semantics { contentDescription = buttonLabelText },
        enabled = isSelected,
        shape = RoundedCornerShape(8.dp)
    ) {
        Text(buttonLabelText)
    }

    val cancelLabel = stringResource(R.string.cancel)
    // Cancel hides the sheet and resets the indices and step without calling
    // onContactMethodChosen.
    TextButton(
        onClick = {
            coroutineScope.launch {
                sheetState.hide()
                selectedPhoneNumberIndex.value = -1
                selectedEmailIndex.value = -1
                step.value = 1
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .semantics { contentDescription = cancelLabel }
    ) {
        Text(cancelLabel.uppercase(Locale.ROOT))
    }
}

/**
 * Draws a section title with a gray explanatory line beneath it, padded to line up with the rows.
 */
@Composable
private fun Header(title: String, subtitle: String) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp),
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.subtitle1
    )

    Text(
        text = subtitle,
        modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
        color = ExtendedPodiumTheme.colors.podiumBodyGray,
        style = MaterialTheme.typography.body2
    )
}

/**
 * A full-width selectable row. Tapping the row or its control calls onClicked, and the checked
 * state comes entirely from isSelected, so the caller owns the selection.
 */
@Composable
fun CheckableRow(
    title: String,
    subtitle: String? = null,
    isSelected: Boolean,
    accessibilityDescription: String,
    useRadioButton: Boolean = false,
    italicSubtitle: Boolean = false,
    onClicked: () -> Unit
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onClicked)
        .padding(start = 10.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight with fill = false lets the text take only the width it needs while still leaving
        // room for the control, so long titles are cut with an ellipsis. The negative spacing
        // pulls the title and subtitle closer together.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .align(Alignment.CenterVertically)
                .padding(start = 8.dp, bottom = 2.dp),
            verticalArrangement = Arrangement.spacedBy(-2.dp)
        ) {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle1
            )
            subtitle?.let {
                // Italic is applied to a copy of body2, so the theme's style object itself stays
                // unchanged.
                val subtitleStyle = MaterialTheme.typography.body2
                    .run {
                        if (italicSubtitle) {
                            copy(fontStyle = FontStyle.Italic)
                        } else {
                            this
                        }
                    }
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 2.dp),
                    color = ExtendedPodiumTheme.colors.podiumBodyGray,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = subtitleStyle
                )
            }
        }

        if (useRadioButton) {
            // The radio button shares onClicked with the row, so tapping either one gives the same
            // result.
            RadioButton(
                selected = isSelected,
                onClick = onClicked,
                modifier = Modifier
                    .semantics {
                        contentDescription = accessibilityDescription
                    },
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colors.primary,
                    unselectedColor = ExtendedPodiumTheme.colors.greyLighter
                )
            )
        } else {
            // The new checked value is ignored; onClicked runs, and the box changes only when the
            // caller passes a new isSelected.
            Checkbox(
                checked = isSelected,
                onCheckedChange = {
                    onClicked()
                },
                modifier = Modifier
                    .semantics {
                        contentDescription = accessibilityDescription
                    },
                colors = CheckboxDefaults
                    .colors(
                        checkedColor = MaterialTheme.colors.primary,
                        uncheckedColor = ExtendedPodiumTheme.colors.greyLighter
                    )
            )
        }
    }
}
