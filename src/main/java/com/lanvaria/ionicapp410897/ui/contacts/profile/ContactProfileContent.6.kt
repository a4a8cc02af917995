package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * Dropdown showing a value with one copy action; text is a string resource id for the action
 * label. Copying and closing are left to the caller.
 */
@Composable
private fun CopyBox(
    isExpanded: Boolean,
    copyToClipboardText: String,
    onDismiss: () -> Unit,
    onCopyClick: (String) -> Unit,
    @StringRes text: Int
) {
    Box(contentAlignment = Alignment.BottomEnd) {
        // Shown only while isExpanded is true. onDismiss fires on an outside tap or back press,
        // and the caller must set isExpanded to false to close it.
        DropdownMenu(expanded = isExpanded, onDismissRequest = onDismiss) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = copyToClipboardText,
                    modifier = Modifier.padding(start = 12.dp, top = 10.dp, end = 8.dp),
                    color = ExtendedPodiumTheme.colors.invertedBackground,
                    style = MaterialTheme.typography.caption
                )
                // Clickable precedes padding, so the padded area also takes taps. The callback
                // receives the same string shown above, so the copied value matches the displayed
                // one.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(onClick = { onCopyClick(copyToClipboardText) })
                        .padding(top = 16.dp, bottom = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // No content description because the label beside it already names the action.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_copy),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 12.dp),
                        tint = ExtendedPodiumTheme.colors.invertedBackground
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(id = text),
                        modifier = Modifier.padding(end = 8.dp),
                        color = ExtendedPodiumTheme.colors.invertedBackground,
                        style = MaterialTheme.typography.body2.copy(
                            letterSpacing = 0.5.sp
                        )
                    )
                }
            }
        }
    }
}
