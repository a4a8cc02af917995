/*
 * Renders a manual card-entry payment form with a name field, an embedded Stripe CardFormView, a
 * notice shown only for US locations, a save-card checkbox and an authorize button. The form
 * scrolls, and the button sits below the scrolling area. The checkbox and processing flags are
 * read from PaymentCollectionViewState, and user actions go out through the two callbacks rather
 * than being stored here. When the embedded view is created it is captured into remembered state,
 * and it is cleared when that part leaves composition, so the button reads card parameters from
 * whichever view is current when it is clicked.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.PaymentCollectionViewState
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.stripe.android.model.CardParams
import com.stripe.android.view.CardFormView
import java.util.Locale

/**
 * The checked state of the save-card option is owned by the caller, so the checkbox changes only
 * after the caller updates the state and this screen recomposes.
 */
@Composable
fun ManualEntryScreen(
    state: PaymentCollectionViewState,
    onSaveCardOnFileChecked: (Boolean) -> Unit,
    onAuthorizeClicked: (CardParams?) -> Unit
) {
    // Lets the button's click lambda reach the Android view. It is null before the factory runs
    // and after disposal, and in those cases onAuthorizeClicked receives null.
    var cardFormView: CardFormView? by remember { mutableStateOf(null) }
    // The typed name survives recomposition through remember, but it is not saved across
    // configuration changes because rememberSaveable is not used.
    var nameOnCardValue: String by remember { mutableStateOf("") }

    // Labels are resolved here because the semantics lambdas below are not composable and cannot
    // call stringResource themselves.
    val nameOnCardLabel = stringResource(id = R.string.name_on_card)
    val saveAndReplaceCheckboxLabel = stringResource(id = R.string.save_and_replace_card_checkbox)
    val authorizeButtonLabel = stringResource(id = R.string.authorize_button)

    // Splits the screen so the form takes the leftover height through the weight below, and the
    // button column keeps its natural height at the bottom.
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The weight caps the scroll container's height at the remaining space, so the content
        // scrolls inside it instead of pushing the button off screen.
        Column(
            modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {
            Spacer(modifier = Modifier.height(26.dp))

            // Name on Card
            Row(
                modifier = Modifier.padding(horizontal = 24.dp)
            ) {
                Column {
                    Text(
                        text = nameOnCardLabel,
                        style = MaterialTheme.typography.subtitle2,
                        modifier = Modifier.semantics {
                            contentDescription = nameOnCardLabel
                        }
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // BasicTextField draws no chrome of its own, so the decorationBox adds
                    // horizontal padding and centres the text vertically within the 40dp height.
                    BasicTextField(
                        value = nameOnCardValue,
                        onValueChange = { newNameOnCardValue ->
                            nameOnCardValue = newNameOnCardValue
                        },
                        modifier = Modifier
                            .height(40.dp)
                            .background(color = ExtendedPodiumTheme.colors.surface, shape = RoundedCornerShape(4.dp)),
                        textStyle = MaterialTheme.typography.subtitle1.copy(color = MaterialTheme.colors.onBackground),
                        cursorBrush = SolidColor(MaterialTheme.colors.onBackground),
                        decorationBox = { innerTextField ->
                            Box(
                                modifier = Modifier.padding(horizontal = 12.dp),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                innerTextField()
                            }
                        }
                    )
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Card Details
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
            ) {
                Text(text = stringResource(id = R.string.card_details), style = MaterialTheme.typography.subtitle2)
                Spacer(modifier = Modifier.height(12.dp))
                // Read during composition because the factory lambda is not composable. The value
                // is captured once when the view is built, so a later theme change does not
                // recolour a view that already exists.
                val isDarkTheme: Boolean = isSystemInDarkTheme()
                // No update block is given, so after the factory runs the view is not reconfigured
                // on recomposition.
                AndroidView(factory = { context ->
                    CardFormView(context).also { view ->
                        val viewGroup = view as ViewGroup
                        // Recolours only the direct children of CardFormView. For example, with
                        // three children the loop visits indices 0, 1 and 2, and nested
                        // descendants keep their own backgrounds.
                        for (i in 0 until viewGroup.childCount) {
                            val child = viewGroup.getChildAt(i)
                            child.setBackgroundColor(
                                view.resources.getColor(
                                    if (isDarkTheme) R.color.ftux_background else R.color.white
                                )
                            )
                        }
                        cardFormView = view
                    }
                })
                // Keyed on Unit, so the effect starts once when this section enters composition.
                // Its onDispose clears the reference so the button cannot read a view that has
                // been removed.
                DisposableEffect(Unit) {
                    onDispose {
                        cardFormView = null
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Message for US locations
            if (state.isUSLocation) {
                // Shown only when state.isUSLocation is true.
                Row(modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_x_shield),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 28.dp, top = 16.dp, bottom = 16.dp),
                        tint = ExtendedPodiumTheme.colors.greyLight
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(text = stringResource(id = R.string.not_protected_frad_protection), style = MaterialTheme.typography.caption)
                }
            }
            // Takes up any space left inside the form, with fill set to false so it may be smaller
            // than its share. This keeps the checkbox row near the bottom when the content is
            // short.
            Spacer(modifier = Modifier
                .fillMaxHeight()
                .weight(1f, fill = false))

            // Checkbox for saving card on file
            Row(modifier = Modifier.clickable {
                // Tapping anywhere in the row sends the inverse of the current state. The
                // checkbox's own onCheckedChange reports through the same callback, so both paths
                // stay consistent with the state.
                onSaveCardOnFileChecked(!state.isSaveCardOnFileChecked)
            }) {
                Checkbox(
                    checked = state.isSaveCardOnFileChecked,
                    onCheckedChange = onSaveCardOnFileChecked,
                    modifier = Modifier.semantics {
                        contentDescription = saveAndReplaceCheckboxLabel
                    },
                    colors = CheckboxDefaults.colors(
                        checkedColor = MaterialTheme.colors.primary,
                        uncheckedColor = ExtendedPodiumTheme.colors.greyLighter
                    )
                )
                Column(modifier = Modifier
                    .padding(top = 12.dp, end = 16.dp, bottom = 24.dp)
                ) {
                    Text(text = stringResource(id = R.string.save_and_replace_card_on_file), style = MaterialTheme.typography.body2)
                    Text(text = stringResource(id = R.string.confirm_consent_from_cardholder), style = MaterialTheme.typography.body2, color = ExtendedPodiumTheme.colors.body2Light)
                }
            }
        }

        // Authorize button
        Column(verticalArrangement = Arrangement.Bottom) {
            Button(
                onClick = { onAuthorizeClicked(cardFormView?.cardParams) },
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {
                        contentDescription = authorizeButtonLabel
                    }
                    .padding(start = 16.dp, end = 16.dp, bottom = 48.dp),
                enabled = !state.isProcessing
            ) {
                // A null invoiceAmount is formatted as an empty string. Locale.ROOT keeps the
                // uppercasing the same on every device, so a Turkish locale, for example, does not
                // change how "i" is converted.
                Text(text = stringResource(id = R.string.authorize_card, state.invoiceAmount ?: "").uppercase(Locale.ROOT))
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ManualEntryScreenPreview() {
    // Uses the default view state and no-op callbacks, so the preview shows the form as it looks
    // before any state is set.
    val state = PaymentCollectionViewState()
    ManualEntryScreen(state, { }, { })
}
