/*
 * Draws one padded, vertically centred row with an info icon and the list state's reader error
 * text, both in the theme's error color.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list.CardReaderListViewState
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/** The reader error's icon and message, inside the error card. */
@Composable
fun StripeErrorContent(state: CardReaderListViewState) {
    Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
        // With no content description, accessibility services read only the message beside the
        // icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = null,
            tint = ExtendedPodiumTheme.colors.error,
        )
        // A null error becomes an empty string, leaving a row with only the icon, with the text
        // starting 10 dp after it.
        Text(
            text = state.stripeError.orEmpty(),
            modifier = Modifier.padding(start = 10.dp),
            color = ExtendedPodiumTheme.colors.error,
        )
    }
}
