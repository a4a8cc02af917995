/*
 * Renders a card reader section from one CardReaderListViewState: a header with a loading spinner,
 * one tappable row per available reader, an animated error card and a closing divider. Taps go
 * back to the caller through onConnectClicked with that reader's serial number, which may be null.
 * The composable holds no state of its own, so every visible change comes from a new state value.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.ClickableRow
import com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list.CardReaderListViewState
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun AvailableReadersSection(
    state: CardReaderListViewState,
    onConnectClicked: (serialNumber: String?) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .padding(top = 16.dp, start = 16.dp)
                .height(40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title gets zero padding because the enclosing row already applies the top and
            // start insets.
            SectionTitle(title = stringResource(R.string.card_reader_available_readers), PaddingValues(0.dp))

            // The spinner shows beside the title only while isLoading is true. The row's fixed
            // 40dp height keeps the header the same size whether or not the spinner is shown.
            if (state.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(16.dp),
                    strokeWidth = 2.dp,
                )
            }
        }

        // Rows follow the order of availableReaders, and all of them share the single
        // enableReadersButtons flag, so they are enabled or disabled together. An empty list
        // leaves only the header, the error card and the divider.
        state.availableReaders.forEach { reader ->
            ClickableRow(
                leftContent = {
                    Text(
                        text = reader.name,
                        style = MaterialTheme.typography.body2,
                    )
                },
                enabled = state.enableReadersButtons,
                onClick = { onConnectClicked(reader.serialNumber) }
            )
        }

        // The card animates in and out as stripeError turns non-null or null. StripeErrorContent
        // receives the whole state rather than the error alone.
        AnimatedVisibility(visible = state.stripeError != null) {
            Card(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = ExtendedPodiumTheme.colors.surface,
                elevation = 3.dp,
            ) {
                StripeErrorContent(state = state)
            }
        }

        Divider(
            modifier = Modifier.padding(top = 16.dp),
            color = ExtendedPodiumTheme.colors.divider,
        )
    }
}
