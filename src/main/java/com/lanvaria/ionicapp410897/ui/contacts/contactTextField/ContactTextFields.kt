/*
 * Jetpack Compose pieces for editing a contact: text fields for name, phone number and email, plus
 * editors for custom attributes that hold text, a yes/no flag, one choice or several choices. Each
 * composable keeps its own remembered copy of the value, seeded from its parameter on first
 * composition, and reports every accepted edit through its callback, so the caller keeps the value
 * that is saved. Input filtering runs inside onValueChange before the local state and the callback
 * change, so a rejected keystroke leaves both as they were. The flag and choice editors share
 * AttributeValueRow for the tappable line, and immutable attributes show LockIcon and take no
 * edits.
 */
package com.lanvaria.ionicapp410897.ui.contacts.contactTextField

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.input.pointer.pointerInput
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.AvailableAttribute
import com.lanvaria.ionicapp410897.entities.CustomAttribute
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.MaskVisualTransformation
import com.lanvaria.ionicapp410897.utils.PhoneNumberVisualTransformation
import com.lanvaria.ionicapp410897.utils.SuffixTransformer

/**
 * Edits one text-based custom attribute, and its subtype picks the input rules: a Date accepts at
 * most 8 characters, shows a number keyboard and a mask, and can show an error; a Numeric can
 * strip separators and show a unit suffix; any other subtype takes the text as typed. The
 * attribute's label is the field label, and an immutable attribute gives a disabled field with a
 * lock icon.
 */
@Composable
fun CustomAttributeField(onChange: (String) -> Unit, attribute: CustomAttribute.TextBased) {
    val focusManager = LocalFocusManager.current
    val focusRequester = FocusRequester()
    // remember has no key, so attribute.value is read only on first composition; a later attribute
    // with another value does not reset the field while this composable stays in composition. A
    // null value starts the field empty.
    var value by remember { mutableStateOf(attribute.value ?: "") }
    val description = stringResource(R.string.custom_attribute_description)
    val isDateValue = attribute is CustomAttribute.TextBased.Date
    // Only a Date attribute can report an error; for every other subtype hasError is false, so the
    // label stays gray and no helper text appears.
    val hasError = isDateValue && (attribute as CustomAttribute.TextBased.Date).hasError

    val textFieldModifier = Modifier
        .fillMaxWidth()
        .focusRequester(focusRequester)
        .semantics(mergeDescendants = false) { contentDescription = description }
    val valueStyle = MaterialTheme.typography.subtitle1
        .copy(color = MaterialTheme.colors.onBackground)
    val colors = TextFieldDefaults.textFieldColors(backgroundColor = MaterialTheme.colors.surface)
    val imeAction = ImeAction.Next
    val keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
    // Dates and numbers both get the number keyboard; everything else gets the text keyboard with
    // word capitalization.
    val keyboardType = if (isDateValue || attribute is CustomAttribute.TextBased.Numeric)
        KeyboardType.Number else KeyboardType.Text
    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Words,
        keyboardType = keyboardType,
        imeAction = imeAction
    )
    // Chooses the display-only transformation: a Numeric with a unit suffix gets SuffixTransformer
    // built from that suffix, a Numeric without a unit or suffix gets none, a Date gets
    // MaskVisualTransformation, and other subtypes get none. The stored value and the callback
    // always receive the untransformed text.
    val visualTransformation = if (attribute is CustomAttribute.TextBased.Numeric)
        attribute.unitOfMeasure?.suffix?.let { SuffixTransformer(it) } ?: VisualTransformation.None else
        if (isDateValue) MaskVisualTransformation() else VisualTransformation.None

    TextField(
        modifier = textFieldModifier,
        value = value,
        onValueChange = {
            if (attribute is CustomAttribute.TextBased.Date) {
                // Prevent user from typing a date that exceeds 8 characters
                if (it.length <= 8) {
                    // Input longer than 8 characters is dropped whole rather than cut short; for
                    // example, pasting a 9-character string leaves the previous value and sends no
                    // callback.
                    value = it
                    onChange(value)
                }
            } else if (attribute is CustomAttribute.TextBased.Numeric) {
                var text = it
                // For integer-only numbers, commas and dots are removed rather than rejected, so
                // typing "1,234.5" stores and reports "12345".
                if (attribute.isIntegerExclusive) {
                    text = text.replace(",", "").replace(".", "")
                }
                value = text
                onChange(value)
            } else {
                value = it
                onChange(value)
            }
        },
        enabled = !attribute.immutable,
        textStyle = valueStyle,
        label = {
            val textColor = if (hasError) ExtendedPodiumTheme.colors.red else ExtendedPodiumTheme.colors
                .podiumBodyGray
            Text(
                text = attribute.label,
                color = textColor
            )
        },
        trailingIcon = {
            if (attribute.immutable) {
                // Shown only for immutable attributes, matching enabled being false.
                LockIcon()
            }
        },
        isError = hasError,
        visualTransformation = visualTransformation,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        colors = colors
    )

    // The helper text sits below the field and fills 90% of the width; it appears only while the
    // Date attribute reports an error.
    if (hasError) {
        Text(
            modifier = Modifier.fillMaxWidth(0.9f),
            text = stringResource(R.string.enter_valid_date),
            color = ExtendedPodiumTheme.colors.red,
            style = MaterialTheme.typography.caption
        )
    }
    // Each field ends with a 16dp gap, so stacked fields are spaced evenly without extra padding
    // from the caller.
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Shows a boolean custom attribute as an uppercase caption above a checkbox row that repeats the
 * label. Tapping the row flips the local flag and reports the new value, unless the attribute is
 * immutable.
 */
@Composable
fun CustomAttributeToggle(
    attribute: CustomAttribute.Bool,
    onValueChanged: (newValue: Boolean) -> Unit
) {
    // Seeded once from attribute.value; later changes to the attribute do not reach this state
    // while the composable stays in composition.
    var checked by remember { mutableStateOf(attribute.value) }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.padding(bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = attribute.label.uppercase(),
                modifier = Modifier.padding(top = 12.dp, bottom = 6.dp),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.overline
            )
            // checkboxState is never null here, so the row always shows a checked or unchecked
            // box. The flag flips before the callback, so a false value becomes true and
            // onValueChanged receives true.
            AttributeValueRow(
                label = attribute.label,
                checkboxState = checked,
                onClick = { if (!attribute.immutable) { checked = !checked; onValueChanged(checked) } },
                value = attribute.label,
                locked = attribute.immutable
            )
            Divider(modifier = Modifier.padding(top = 8.dp))
        }
    }
}

/**
 * Lets the user pick one AvailableAttribute from a dropdown. The summary row opens the menu, and
 * picking an entry reports it, stores it as the local selection and closes the menu. Before
 * anything is chosen, the row shows no checkbox and shows the select prompt from
 * AttributeValueRow.
 */
@Composable
fun CustomAttributeSingleSelect(
    attribute: CustomAttribute.SingleSelect,
    onValueSelected: (newValue: AvailableAttribute) -> Unit
) {
    // Whether the dropdown is open; set by tapping the summary row and cleared by a pick or a
    // dismiss.
    var expanded by remember { mutableStateOf(false) }
    // Local copy of the chosen entry, seeded once from attribute.selectedValue; null means nothing
    // is chosen yet.
    var selectedValue by remember { mutableStateOf(attribute.selectedValue) }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.padding(bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = attribute.label.uppercase(),
                modifier = Modifier.padding(top = 12.dp, bottom = 6.dp),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.overline
            )
            // A null selection maps to no checkbox and a null value, so AttributeValueRow shows
            // its prompt; any selection shows a checked box and the entry's label.
            AttributeValueRow(
                label = attribute.label,
                checkboxState = if (selectedValue == null) null else true,
                onClick = { if (!attribute.immutable) {expanded = true } },
                value = selectedValue?.label,
                locked = attribute.immutable
            )
            // The menu is anchored to this Column and lists every available entry in the given
            // order.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = {
                    expanded = false
                }
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start
                ) {
                    attribute.availableAttributes.forEach { availableAttribute ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The callback runs before the local state changes and also
                                    // fires when the already selected entry is picked again; the
                                    // menu closes afterwards in both cases.
                                    onValueSelected(availableAttribute)
                                    selectedValue = availableAttribute
                                    expanded = false
                                }
                                .padding(horizontal = 8.dp, vertical = 6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Selection is found by equality with the stored entry, so the check
                            // mark depends on how AvailableAttribute defines equals.
                            when (availableAttribute == selectedValue) {
                                false -> Icon(
                                    painter = painterResource(R.drawable.ic_unchecked_box),
                                    contentDescription = null,
                                    modifier = Modifier.padding(top = 2.dp, end = 4.dp),
                                    tint = ExtendedPodiumTheme.colors.podiumBodyGray
                                )
                                true ->Icon(
                                    painter = painterResource(R.drawable.ic_checked_box),
                                    contentDescription = null,
                                    modifier = Modifier.padding(top = 2.dp, end = 4.dp),
                                    tint = MaterialTheme.colors.primary
                                )
                            }
                            Text(
                                text = availableAttribute.label,
                                style = MaterialTheme.typography.body1.copy(
                                    fontSize = 18.sp)
                            )
                        }
                    }
                }
            }
            Divider(modifier = Modifier.padding(top = 8.dp))
        }
    }
}

/**
 * Lets the user toggle any number of AvailableAttribute entries in a dropdown. The summary row
 * lists the chosen labels or the select prompt. Every toggle reports the whole current selection,
 * and the menu stays open until dismissed so several entries can be changed in one visit.
 */
@Composable
fun CustomAttributeMultipleSelect(
    attribute: CustomAttribute.MultiSelect,
    onValueSelected: (newValue: List<AvailableAttribute>) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    // A snapshot state list, so adding or removing an entry recomposes both the summary row and
    // the check marks. It is seeded once from attribute.selectedValues.
    val selectedAttributes = remember { attribute.selectedValues.toMutableStateList() }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.padding(bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = attribute.label.uppercase(),
                modifier = Modifier.padding(top = 12.dp, bottom = 6.dp),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.overline
            )
            // An empty selection gives no checkbox and a null value, which brings up the prompt.
            // Otherwise the labels are joined with joinToString's default ", " in the order they
            // were added, so selecting A and then B shows "A, B".
            AttributeValueRow(
                label = attribute.label,
                checkboxState = if (selectedAttributes.isEmpty()) null else true,
                onClick = { if (!attribute.immutable) { expanded = true } },
                value = if (selectedAttributes.isEmpty()) null else selectedAttributes.joinToString(
                    transform = { it.label }
                ),
                locked = attribute.immutable
            )
            // No item click sets expanded to false, so only onDismissRequest closes the menu.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start
                ) {
                    attribute.availableAttributes.forEach { availableAttribute ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Membership decides the toggle: a present entry is removed
                                    // and an absent one is appended at the end, so one entry never
                                    // appears twice in the list.
                                    if (selectedAttributes.contains(availableAttribute)) {
                                        selectedAttributes.remove(availableAttribute)
                                    } else {
                                        selectedAttributes.add(availableAttribute)
                                    }
                                    // toList hands the caller a separate snapshot, so later
                                    // toggles do not change a list the caller has already
                                    // received.
                                    onValueSelected(selectedAttributes.toList())
                                }
                                .padding(horizontal = 4.dp, vertical = 6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Check marks are read from the state list, so they update at once
                            // after a toggle while the menu is still open.
                            when (selectedAttributes.contains(availableAttribute)) {
                                false -> Icon(
                                    painter = painterResource(R.drawable.ic_unchecked_box),
                                    contentDescription = null,
                                    modifier = Modifier.padding(top = 2.dp, end = 4.dp),
                                    tint = ExtendedPodiumTheme.colors.podiumBodyGray
                                )
                                true -> Icon(
                                    painter = painterResource(R.drawable.ic_checked_box),
                                    contentDescription = null,
                                    modifier = Modifier.padding(top = 2.dp, end = 4.dp),
                                    tint = MaterialTheme.colors.primary
                                )
                            }
                            Text(
                                text = availableAttribute.label,
                                style = MaterialTheme.typography.body1.copy(
                                    fontSize = 18.sp,
                                )
                            )
                        }
                    }
                }
            }
            Divider(modifier = Modifier.padding(top = 8.dp))
        }
    }
}

/**
 * Draws the shared tappable row: an optional checkbox icon, then the value or a select prompt,
 * then a lock icon pushed to the far end when locked. Taps and long presses go to the given
 * callbacks, and those callbacks decide whether a locked row still reacts.
 */
@Composable
fun AttributeValueRow(
    checkboxState: Boolean? = null,
    label: String,
    value: String?,
    locked: Boolean = false,
    onClick: () -> Unit = {},
    onLongPress: () -> Unit = {},
) {
    // The prompt string is formatted with the label in lowercase; for example, a label "Color"
    // passes "color" into R.string.attribute_select.
    val selectString = stringResource(id = R.string.attribute_select, label.lowercase())
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                // pointerInput is keyed on Unit, so the gesture detector is set up once and is not
                // restarted on recomposition.
                detectTapGestures(onTap = { onClick() }, onLongPress = {onLongPress() })
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val style = MaterialTheme.typography.body1
        // null means no icon at all; true and false pick the checked box in the primary color or
        // the unchecked box in gray.
        if (checkboxState != null) {
            when (checkboxState) {
                false -> Icon(
                    painter = painterResource(R.drawable.ic_unchecked_box),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 4.dp),
                    tint = ExtendedPodiumTheme.colors.podiumBodyGray
                )
                true -> Icon(
                    painter = painterResource(R.drawable.ic_checked_box),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 4.dp),
                    tint = MaterialTheme.colors.primary
                )
            }
        }
        // A null, empty or whitespace-only value falls back to the prompt, which is drawn in the
        // primary color to set it apart from a real value in the body color.
        Text(
            text = value.takeIf { !it.isNullOrBlank() } ?: selectString,
            modifier = Modifier.padding(bottom = 2.dp),
            style = if (!value.isNullOrBlank()) style else style.copy(color = MaterialTheme.colors.primary)
        )
        // The weighted Spacer takes all leftover width, so the lock icon sits at the right edge
        // and is centered vertically.
        if (locked) {
            Spacer(modifier = Modifier.weight(1F))
            LockIcon(modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 12.dp))
        }
    }
}

/**
 * A single-line, word-capitalized text field for the contact name. It starts from contactName on
 * first composition and reports every keystroke without filtering. Its description becomes the
 * field's content description.
 */
@Composable
fun NameTextField(
    onChange: (String) -> Unit,
    description: String,
    contactName: String = "",
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = FocusRequester()
    // Seeded once from contactName; a later contactName from the caller does not replace what the
    // user has typed.
    var name by remember { mutableStateOf(contactName) }

    val valueStyle = MaterialTheme.typography.subtitle1
        .copy(color = MaterialTheme.colors.onBackground)
    val textFieldModifier = Modifier
        .fillMaxWidth()
        .focusRequester(focusRequester)
        .semantics(mergeDescendants = false) { contentDescription = description }
    val colors = TextFieldDefaults.textFieldColors(backgroundColor = MaterialTheme.colors.surface)
    val imeAction = ImeAction.Next
    // Next moves focus down to the following field, so this field expects another input after it.
    val keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Words,
        keyboardType = KeyboardType.Text,
        imeAction = imeAction
    )

    TextField(
        modifier = textFieldModifier,
        value = name,
        onValueChange = { name = it; onChange(name) },
        enabled = true,
        textStyle = valueStyle,
        label = { Text(text = stringResource(id = R.string.name)) },
        isError = false,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        colors = colors
        )
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * A phone number field that keeps digits only, caps the length at 15 and shows the number through
 * PhoneNumberVisualTransformation. Error styling and helper text follow showError, which the
 * caller decides; this composable does not validate the number.
 */
@Composable
fun PhoneNumberTextField(
    onChange: (String) -> Unit,
    showError: Boolean,
    description: String,
    contactPhoneNumber: String = "",
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = FocusRequester()
    var phoneNumber by remember { mutableStateOf(contactPhoneNumber) }
    val valueStyle = MaterialTheme.typography.subtitle1
        .copy(color = MaterialTheme.colors.onBackground)
    val textFieldModifier = Modifier
        .fillMaxWidth()
        .focusRequester(focusRequester)
        .semantics(mergeDescendants = false) { contentDescription = description }
        .testTag("PhoneNumberTextField")
    val colors = TextFieldDefaults.textFieldColors(backgroundColor = MaterialTheme.colors.surface)
    val imeAction = ImeAction.Next
    val keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Phone,
        imeAction = imeAction
    )
    // Display-only formatting; phoneNumber and the callback always carry the bare digit string.
    val visualTransformation = PhoneNumberVisualTransformation()

    TextField(
        modifier = textFieldModifier,
        value = phoneNumber,
        onValueChange = {
            // Keep only digits and accept at most 15 of them
            val newValue = it.replace(Regex("\\D"), "")
            if (newValue.matches(Regex("\\+?[0-9]*")) && newValue.length <= 15) {
                // For example, typing "(555) 123-4567" stores and reports "5551234567" (10
                // digits). An edit that leaves 16 digits is dropped, keeping the old value and
                // sending no callback.
                phoneNumber = newValue
                onChange(phoneNumber)
            }
        },
        enabled = true,
        textStyle = valueStyle,
        label = {
            val textColor = if (showError) ExtendedPodiumTheme.colors.red else
                ExtendedPodiumTheme.colors.podiumBodyGray
            Text(text = stringResource(id = R.string.phone_number), color = textColor)
        },
        isError = showError,
        visualTransformation = visualTransformation,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        colors = colors)

    // The red helper text and the red label both follow showError, so clearing the flag in the
    // caller removes both.
    if (showError) {
        Text(
            modifier = Modifier.fillMaxWidth(0.9f),
            text = stringResource(R.string.enter_valid_phone_number),
            color = ExtendedPodiumTheme.colors.red,
            style = MaterialTheme.typography.caption
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * An email field on the email keyboard that reports each keystroke unfiltered. Its error state
 * comes only from showError, so any checking of the address is left to the caller.
 */
@Composable
fun EmailAddressTextField(
    onChange: (String) -> Unit,
    showError: Boolean,
    description: String,
    contactEmailAddress: String = "",
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = FocusRequester()
    var emailAddress by remember { mutableStateOf(contactEmailAddress) }
    val valueStyle = MaterialTheme.typography.subtitle1
        .copy(color = MaterialTheme.colors.onBackground)
    val textFieldModifier = Modifier
        .fillMaxWidth()
        .focusRequester(focusRequester)
        .semantics(mergeDescendants = false) { contentDescription = description }
    val colors = TextFieldDefaults.textFieldColors(backgroundColor = MaterialTheme.colors.surface)
    // Done with clearFocus, unlike the Next action in the name and phone fields, so finishing here
    // closes the keyboard instead of moving on to another field.
    val imeAction = ImeAction.Done
    val keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Email,
        imeAction = imeAction
    )

    TextField(
        modifier = textFieldModifier,
        value = emailAddress,
        onValueChange = { emailAddress = it; onChange(emailAddress) },
        enabled = true,
        textStyle = valueStyle,
        label = {
            val textColor = if (showError) ExtendedPodiumTheme.colors.red else
                ExtendedPodiumTheme.colors.podiumBodyGray
            Text(text = stringResource(id = R.string.email_address), color = textColor)
        },
        isError = showError,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        colors = colors)
    // Same layout as the phone error: a red caption at 90% width, shown only while showError is
    // true.
    if (showError) {
        Text(
            modifier = Modifier.fillMaxWidth(0.9f),
            text = stringResource(R.string.enter_valid_email_address),
            color = ExtendedPodiumTheme.colors.red,
            style = MaterialTheme.typography.caption
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * The lock drawable with no content description, so screen readers skip it; callers pass the
 * modifier to set its position and padding.
 */
@Composable
private fun LockIcon(modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(R.drawable.ic_lock),
        contentDescription = null,
        modifier = modifier,
    )
}
