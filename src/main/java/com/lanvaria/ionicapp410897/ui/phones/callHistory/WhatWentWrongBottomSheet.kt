/*
 * Shows a sheet where the user marks what went wrong with a call, can type optional details, and
 * then submits. The option list, the current selection and any error come from the model's
 * badCallSheetViewState on every recomposition. Taps go out through badCallItemChecked, and the
 * sheet never toggles a selection itself. The typed text is held locally and passed to
 * submitFeedback, whose Boolean result decides whether dismiss runs. WhatWentWrongOption draws
 * each selectable pill, and the preview renders the sheet with a default model and stub callbacks.
 */
@file:KoverIgnore

package com.lanvaria.ionicapp410897.ui.phones.callHistory

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.common.PrimaryActionButton
import com.lanvaria.ionicapp410897.ui.phones.activeCall.ActiveCallModel
import com.lanvaria.ionicapp410897.ui.phones.activeCall.BadCallOption
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Lays out a close button, a scrolling middle section (title, options, error text and detail
 * field) and a submit button at the bottom. Selection is read from the model rather than kept
 * here, so a tap only shows as selected once the caller passes in a model that reflects it.
 */
@Composable
fun WhatWentWrongBottomSheet(
    model: ActiveCallModel,
    badCallItemChecked: (BadCallOption) -> Unit,
    submitFeedback: (String) -> Boolean,
    dismiss: () -> Unit
) {
    // The typed text lives only in this composable, so it survives recomposition but not removal
    // from composition. Nothing here clears it after a submit.
    var textFieldValue by remember { mutableStateOf("") }
    // Resolved up front because the semantics block below is not a composable context, so
    // stringResource cannot be called there.
    val addDetailsHere = stringResource(R.string.add_details_here)
    val closeDescription = stringResource(R.string.close)
    // Shared by the middle column's verticalScroll and the focus handler, which scrolls it to the
    // bottom.
    val scrollState = rememberScrollState()
    // The scope is tied to this composition, so a pending delayed scroll is cancelled if the sheet
    // leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .background(color = MaterialTheme.colors.background)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Closes the sheet without calling submitFeedback, so nothing typed or selected is sent.
        IconButton(
            onClick = { dismiss() },
            modifier = Modifier
                .semantics {
                    contentDescription = closeDescription
                }
                .size(24.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = closeDescription,
                tint = MaterialTheme.colors.onBackground
            )
        }

        // weight(1f) gives this column only the height left after the close and submit buttons, so
        // it scrolls while the submit button stays visible below it.
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                stringResource(id = R.string.what_went_wrong),
                modifier = Modifier.fillMaxWidth(),
                color = PodiumDesignSystem.colors.text.primary.textHeader,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.h6
            )

            Spacer(Modifier.height(10.dp))

            // Each option's selected flag is checked against the model's selectedOptions list.
            model.badCallSheetViewState.options
                .forEach { item ->
                    WhatWentWrongOption(
                        model.badCallSheetViewState.selectedOptions.contains(item),
                        badCallItemChecked,
                        item
                    )
                }

            // OTHER is always drawn after the model's options, whatever that list contains.
            WhatWentWrongOption(
                model.badCallSheetViewState.selectedOptions.contains(BadCallOption.OTHER),
                badCallItemChecked,
                BadCallOption.OTHER
            )

            AnimatedVisibility(visible = model.badCallSheetViewState.errorTextResId != null) {
                // The null check is repeated inside the block because the id is nullable. Once the
                // id becomes null, this block draws nothing even while the exit animation runs.
                model.badCallSheetViewState.errorTextResId?.let { errorTextResId ->
                    Text(
                        stringResource(id = errorTextResId),
                        modifier = Modifier
                            .padding(
                                start = 16.dp, top = 12.dp, end = 16.dp
                            )
                            .fillMaxWidth(),
                        color = PodiumColors.redLight,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h6.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }
            }

            Spacer(Modifier.height(16.dp))

            // Builds a single centred label in which the request text is bold and the "(optional)"
            // suffix uses the default style.
            val anno = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = PodiumDesignSystem.colors.text.primary.textHeader,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(stringResource(id = R.string.please_share_any_other_details) + " ")
                }
                append("(" + stringResource(id = R.string.optional) + ")")
            }

            Text(
                anno,
                modifier = Modifier.fillMaxWidth(),
                color = PodiumDesignSystem.colors.text.primary.textHeader,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
            // The border is grey while the field is empty and turns blue as soon as it holds any
            // character, including spaces.
            Box(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(16.dp))
                    .border(
                        BorderStroke(
                            1.dp,
                            if (textFieldValue.isEmpty()) PodiumColors.greyLighter else PodiumColors.blueBase
                        ),
                        RoundedCornerShape(16.dp)
                    )
                    .height(106.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                BasicTextField(
                    value = textFieldValue,
                    onValueChange = {
                        if (!it.isBlank()
                            && !model.badCallSheetViewState.selectedOptions.contains(BadCallOption.OTHER)
                        ) {
                            badCallItemChecked.invoke(BadCallOption.OTHER)
                        }
                        if (it.length <= 250) textFieldValue = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(106.dp)
                        .padding(20.dp)
                        .semantics {
                            contentDescription = addDetailsHere
                        }
                        .onFocusChanged {
                            // Runs each time the field gains focus. scrollState.maxValue is read
                            // after the one-second wait, so it reflects the layout at that moment
                            // rather than at focus time.
                            if (it.isFocused) {
                                // Scroll the sheet to the bottom shortly after the field gains focus
                                coroutineScope.launch {
                                    delay(1000)
                                    scrollState.scrollTo(scrollState.maxValue)
                                }
                            }
                        },
                    textStyle = MaterialTheme.typography.body2.copy(
                        color = MaterialTheme.colors.onSurface
                    ),
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                    cursorBrush = SolidColor(MaterialTheme.colors.onBackground)
                )

                // A placeholder drawn over the empty field. The Box's TopStart alignment and the
                // same 20.dp padding line it up with where typed text begins.
                if (textFieldValue.isEmpty())
                    Text(
                        text = stringResource(id = R.string.add_details_here),
                        modifier = Modifier.padding(20.dp),
                        style = MaterialTheme.typography.body2.copy(
                            color = PodiumColors.greyLight
                        )
                    )
            }
        }

        PrimaryActionButton(
            modifier = Modifier.padding(),
            text = stringResource(id = R.string.submit),
            color = PodiumColors.blueBase,
            textColor = Color.White
        ) {
            // Passes the current text, which may be empty. The sheet closes only when
            // submitFeedback returns true; on false it stays open with its text and selection
            // unchanged.
            if (submitFeedback.invoke(textFieldValue)) {
                dismiss()
            }
        }
    }
}

/**
 * A stateless pill for one option. The caller supplies isSelected, and a click only reports the
 * option through onItemClicked.
 */
@Composable
fun WhatWentWrongOption(
    isSelected: Boolean,
    onItemClicked: (BadCallOption) -> Unit,
    badCallOption: BadCallOption
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(CircleShape)
            .clickable {
                onItemClicked.invoke(badCallOption)
            }
            .border(
                1.dp,
                if (isSelected) PodiumDesignSystem.colors.icons.topNav.textSecondary
                else PodiumDesignSystem.colors.surface.primary.containerBackground,
                CircleShape
            )
            .background(
                if (isSelected) {
                    PodiumColors.blueLightest
                } else {
                    PodiumDesignSystem.colors.surface.primary.containerBackground
                }
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically

    ) {
        // The label comes from the option's titleId, and its colour follows the same selected flag
        // as the border.
        Text(
            stringResource(id = badCallOption.titleId), color =
            if (isSelected) {
                PodiumColors.blueDark
            } else {
                PodiumDesignSystem.colors.text.primary.textHeader
            }
        )
    }
}

/**
 * Renders the sheet on a black background with a default ActiveCallModel.
 */
@Preview(backgroundColor = 0xFF000000, showBackground = true)
@Composable
fun WhatWentWrongBottomSheetSheetPreviewDark() {
    AppTheme {
        WhatWentWrongBottomSheet(
            model = ActiveCallModel(),
            submitFeedback = { message -> return@WhatWentWrongBottomSheet true },
            badCallItemChecked = { return@WhatWentWrongBottomSheet Unit },
            dismiss = {}
        )
    }
}
