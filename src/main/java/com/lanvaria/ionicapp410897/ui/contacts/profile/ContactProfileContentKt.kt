package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import java.util.Locale

// Address row of the contact profile; a long press opens a copy box for the address.
@OptIn(
ExperimentalFoundationApi::class
)
@Composable
@Suppress("LongMethod")
private fun ContactProfileAddressLabel(
    modifier: Modifier = Modifier,
    address: String,
    onAddressClicked: () -> Unit,
    onCopyClick: (String) -> Unit
) {
    // Plain remember, not rememberSaveable, so an open copy box closes again after a configuration
    // change.
    var isExpanded: Boolean by remember { mutableStateOf(false) }

    // A tap goes straight to onAddressClicked; only a long press opens the copy box.
    Row(
        modifier = modifier.combinedClickable(
            onClick = onAddressClicked,
            onLongClick = { isExpanded = true }
        ).padding(end = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.padding(bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Uppercasing with Locale.ROOT keeps the label's casing the same on every device
            // locale, so rules like Turkish dotted and dotless i never change it.
            Text(
                text = stringResource(
                    R.string.contact_address
                ).uppercase(Locale.ROOT),
                modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                style = MaterialTheme.typography.overline,
                fontWeight = FontWeight.SemiBold
            )
            // Long addresses stop at three lines and end in an ellipsis.
            Text(
                text = address,
                modifier = Modifier.padding(end = 16.dp, bottom = 8.dp),
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.primary,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
            Divider()
        }

        // The copy box is shown only while isExpanded is true; dismissing it resets the flag.
        CopyBox(
            isExpanded,
            address,
            { isExpanded = false },
            {
                onCopyClick(it)
                // Close the box after copying so it does not stay open.
                isExpanded = false
            },
            R.string.copy_to_clipboard
        )
    }
}
