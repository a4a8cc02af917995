/*
 * Draws one settings row with an icon, a title above a description, and a switch. Tapping anywhere
 * on the row sends the flipped value to the callback, and the row only redraws once the caller
 * passes that value back in.
 */
package com.lanvaria.ionicapp410897.ui.settings.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.ui.theme.AppTheme

/**
 * The state comes only from checked. With the default no-op onCheckedChange, tapping changes
 * nothing.
 */
@Composable
fun ToggleableSettingRow(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit = {},
    ) {
    // toggleable comes before padding, so the 16dp padding sits inside the tappable area and taps
    // on the margin still toggle. Role.Switch tells accessibility services that the row acts as a
    // switch.
    Row(modifier =  modifier
        .toggleable(
            value = checked,
            role = Role.Switch,
            onValueChange = onCheckedChange
        )
        .padding(horizontal =  16.dp,vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {
        // A null contentDescription leaves the icon out of accessibility output, so the title and
        // description text carry the meaning. Aligning to Top keeps the icon beside the title when
        // the description wraps.
        Icon(icon, contentDescription =null,modifier = Modifier.align(Alignment.Top))
        Spacer(Modifier.width(8.dp))

        // weight(1f) gives this column all the width left after the icon, spacers and switch, so
        // long text wraps instead of pushing the switch off the row.
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
            Text(title,  style = MaterialTheme.typography.body1)
            Text(description,  style = MaterialTheme.typography.caption)

        }
        Spacer(Modifier.width(16.dp))
        // The whole row handles toggling, so the switch only displays the state.
        Switch(
            checked = checked,
            onCheckedChange = null, colors = SwitchDefaults.colors(checkedThumbColor = MaterialTheme.colors.primary)
        )
    }
}


@Preview(showBackground = true)
@Composable
private fun ToggleableSettingRowPreview() {
    AppTheme(){

    }
}
