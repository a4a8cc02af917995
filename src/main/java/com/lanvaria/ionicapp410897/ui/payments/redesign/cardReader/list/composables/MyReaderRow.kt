/*
 * Renders one card reader as a full-width column padded 16dp horizontally and 12dp vertically,
 * with the reader's name on top and, 4dp below it, a row holding a status caption and, only while
 * connecting, a small progress spinner. The status alone decides both the caption text and whether
 * the spinner is shown.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list.StripeReaderStatus

@Composable
fun MyReaderRow(
    modifier: Modifier = Modifier,
    name: String,
    status: StripeReaderStatus
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = name,
            style = MaterialTheme.typography.body2,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This `when` is used as an expression, so it must cover every status to compile;
            // adding a status means adding a branch here.
            val statusTitle = when (status) {
                StripeReaderStatus.CONNECTING -> stringResource(id = R.string.card_reader_connecting)
                StripeReaderStatus.CONNECTED -> stringResource(id = R.string.card_reader_connected)
                // A failed connection and a plain disconnect share the same "not connected"
                // caption, so the two cases look the same in this row.
                StripeReaderStatus.ERROR_CONNECTING,
                StripeReaderStatus.DISCONNECTED -> stringResource(id = R.string.card_reader_not_connected)
            }
            Text(
                text = statusTitle,
                style = MaterialTheme.typography.caption
            )

            // The spacer is emitted for every status, so rows that show no spinner end with 8dp of
            // empty space after the caption.
            Spacer(modifier = Modifier.width(8.dp))

            // The spinner appears only for CONNECTING; at 16dp with a 2dp stroke it stays close to
            // the caption's height.
            if (status == StripeReaderStatus.CONNECTING) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    strokeWidth = 2.dp
                )
            }
        }
    }
}
