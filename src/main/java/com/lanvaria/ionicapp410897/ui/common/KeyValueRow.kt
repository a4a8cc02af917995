/*
 * Draws two-line settings rows: a key text above a value text, padded 16dp sideways and 12dp
 * vertically with a 4dp gap between them. The String variants do the layout, one plain and one
 * clickable. The Boolean overloads turn the flag into a localized enabled or disabled label and
 * pass it on to the matching String variant. Two previews show the rows inside AppTheme and a
 * Surface.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

/**
 * The caller's modifier comes first in the chain, so anything it adds sits outside the
 * fillMaxWidth and the inner padding.
 */
@Composable
fun KeyValueRow(
    modifier: Modifier = Modifier,
    key: String,
    value: String,
    keyStyle: TextStyle = MaterialTheme.typography.subtitle1,
    valueStyle: TextStyle = MaterialTheme.typography.caption
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Text(text = key, style = keyStyle)
        Spacer(Modifier.height(4.dp))
        Text(text = value, style = valueStyle)
    }
}


@Composable
fun ClickableKeyValueRow(
    modifier: Modifier = Modifier,
    key: String,
    value: String,
    keyStyle: TextStyle = MaterialTheme.typography.subtitle1,
    valueStyle: TextStyle = MaterialTheme.typography.caption,
    onClick: () -> Unit
) {
    // clickable is applied before padding, so taps and the ripple cover the whole padded row, not
    // just the text area.
    Column(
        modifier = modifier
            .clickable(
                onClick = onClick
            )
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Text(text = key, style = keyStyle)
        Spacer(Modifier.height(4.dp))
        Text(text = value, style = valueStyle)
    }
}


@Composable
fun KeyValueRow(
    key: String,
    value: Boolean?,
    keyStyle: TextStyle = MaterialTheme.typography.subtitle1,
    valueStyle: TextStyle = MaterialTheme.typography.caption
) {

    // Only true shows the enabled label. Both false and null fall to the disabled label, so a
    // value of null reads the same as false.
    val valueText = if (value == true) stringResource(R.string.enabled)
    else stringResource(R.string.disabled)

    // This overload takes no modifier parameter, so the delegated row always uses the default
    // Modifier.
    KeyValueRow(
        key = key, value = valueText, keyStyle = keyStyle, valueStyle = valueStyle
    )
}

@Composable
fun ClickableKeyValueRow(
    key: String,
    value: Boolean?,
    keyStyle: TextStyle = MaterialTheme.typography.subtitle1,
    valueStyle: TextStyle = MaterialTheme.typography.caption,
    onClick: () -> Unit
) {

    // The mapping is the same as in the non-clickable Boolean overload: true gives enabled, while
    // false or null gives disabled.
    val valueText = if (value == true) stringResource(R.string.enabled)
    else stringResource(R.string.disabled)

    // onClick is passed through unchanged, and the click handling stays in the String variant.
    ClickableKeyValueRow(
        key = key, value = valueText,
        keyStyle = keyStyle,
        valueStyle = valueStyle,
        onClick = onClick
    )
}

@Preview
@Composable
private fun ClickableRowPreview(){
    AppTheme {
        Surface {
            Column {
                KeyValueRow(
                    key = "Theme",
                    value = "Light"
                )
                ClickableKeyValueRow(
                    key = "Dynamic Color",
                    value = "Enabled",
                    onClick = {}
                )
            }
        }
    }
}

/**
 * This preview passes value = true, so it uses the Boolean overload and shows the label from the
 * enabled string resource.
 */
@Preview
@Composable
private fun ClickableRowPreview_dark(){
    AppTheme {
        Surface {
            Column {
                KeyValueRow(
                    key = "Theme",
                    value = "Light"
                )
                ClickableKeyValueRow(
                    key = "Dynamic Color",
                    value = true,
                    onClick = {}
                )
            }
        }
    }
}
