package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.CustomAttribute
import com.lanvaria.ionicapp410897.ui.contacts.contactTextField.AttributeValueRow
import com.lanvaria.ionicapp410897.utils.Utils.formatForConversation
import com.lanvaria.ionicapp410897.utils.Utils.toDateForConversation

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
    // Whether the copy menu is open. A long press toggles it, and dismissing or copying closes it.
    // Only text-based attributes ever change it.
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
            Text(
                attribute.label.uppercase(),
                modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                style = MaterialTheme.typography.overline,
                fontWeight = FontWeight.SemiBold
            )
            // Bool and select rows get only a tap handler, so they never open the copy menu.
            when (attribute) {
                is CustomAttribute.Bool ->
                    AttributeValueRow(
                        title = attribute.value,
                        label = attribute.label,
                        value = attribute.label,
                        onClick = onNavigate
                    )
                is CustomAttribute.SingleSelect ->
                    AttributeValueRow(
                        title = true.takeIf { attribute.selectedValue != null },
                        label = attribute.label,
                        value = attribute.selectedValue?.label,
                        onClick = onNavigate
                    )
                is CustomAttribute.MultiSelect ->
                    AttributeValueRow(
                        title = true.takeIf { attribute.selectedValues.isNotEmpty() },
                        label = attribute.label,
                        value = attribute.selectedValues.joinToString { it.label },
                        onClick = onNavigate
                    )
                is CustomAttribute.TextBased -> {
                    when (attribute) {
                        is CustomAttribute.TextBased.Numeric ->{
                            // The suffix is joined with no separator, so a value of "12" with
                            // suffix "kg" shows "12kg". A null unit or null suffix shows the value
                            // unchanged.
                            val value = when (val unit = attribute.unitOfMeasure) {
                                null -> attribute.value
                                else -> {
                                    when {
                                        unit.suffix != null -> "${attribute.value}${unit.suffix}"
                                        else -> attribute.value
                                    }
                                }
                            }
                            AttributeValueRow(
                                label = attribute.label,
                                value = value,
                                onClick = remember(attribute, onNavigate) { {
                                    // Numeric taps navigate only when the value is null or blank.
                                    // Date and other text values use a plain null check instead,
                                    // so a blank string there does not navigate.
                                    if (attribute.value.isNullOrBlank()) onNavigate()
                                } },
                                onLongClick =  remember(value, onLongPress) {{
                                    // Copies the text shown on screen, including any suffix. A
                                    // null value is passed as "".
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
                                if (attribute.value == null) onNavigate()
                            } },
                            onLongClick = remember(attribute, onLongPress)
                            {
                                {
                                    // Copies the raw stored value, not the "MM/dd/yyyy" text on
                                    // screen. A value that fails to parse as "MMddyyyy" shows as
                                    // null but is still copied here.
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
                                if (attribute.value == null) onNavigate()
                            } },
                            onLongClick = remember(attribute, onLongPress)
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
            // A divider closes every field, whatever its attribute type.
            Divider()
        }
        // The copy menu exists only for text-based attributes, since only their long presses set
        // the expanded state.
        if (attribute is CustomAttribute.TextBased) {
            CopyBox(
                expanded = state.value,
                text = model.copyToClipboard,
                onDismiss = remember{{state.value = false }},
                onCopy = remember(onCopyClick) {
                    { value ->
                          state.value = false
                          // The menu is closed before the callback runs, so it is shut even if the
                          // callback navigates away.
                          onCopyClick(value)
                      }
                },
                labelRes = R.string.copy_to_clipboard

            )
        }
    }
}
