/*
 * Lays out a confirmation page as one full-screen column and hands both clicks straight to the
 * caller. It keeps no state and navigates nowhere itself, so whoever calls it decides what close
 * and Done do.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.sendRequest

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R

/**
 * Confirms that the payment request went out: a close button, the message and a Done button.
 */
@Composable
fun RequestSentScreen(
    onCloseClick: () -> Unit,
    onDoneClick: () -> Unit,
) {
    // Padding is applied after fillMaxSize, so the 16dp inset sits inside the full screen area.
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        IconButton(onClick = onCloseClick) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.onSurface,
            )
        }
        Text(text = stringResource(id = R.string.sent), style = MaterialTheme.typography.h5)
        Text(
            text = stringResource(id = R.string.payment_request_link),
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.body1,
        )
        // Weight 1f takes all height left over in the column, so the Done button stays at the
        // bottom of the padded area whatever the screen height.
        Spacer(modifier = Modifier.weight(1f))
        Button(onClick = onDoneClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(id = R.string.done))
        }
    }
}
