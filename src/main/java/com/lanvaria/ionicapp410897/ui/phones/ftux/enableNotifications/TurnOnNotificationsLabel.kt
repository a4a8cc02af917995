/*
 * Supplies the notifications button text as a RowScope extension, so it can only be called inside
 * a Row-based content slot such as a button's.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R

// Content of the "turn on notifications" outlined button
@Composable
internal fun RowScope.TurnOnNotificationsLabel() {
    // Upper-cases the localized string at runtime with Kotlin's locale-invariant uppercase().
    Text(
        text = stringResource(id = R.string.turn_on_notifications).uppercase(),
        color = Color.Black,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )
}
