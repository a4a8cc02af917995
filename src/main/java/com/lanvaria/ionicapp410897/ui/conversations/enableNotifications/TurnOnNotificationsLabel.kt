/*
 * Draws the localized turn-on-notifications string upper-cased as black, 14sp, medium-weight text;
 * the RowScope receiver means it can only be called inside a Row.
 */
package com.lanvaria.ionicapp410897.ui.conversations.enableNotifications

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R
import java.util.Locale

@Composable
fun RowScope.TurnOnNotificationsLabel() {
    Text(
        text = stringResource(R.string.turn_on_notifications).uppercase(Locale.ROOT),
        color = Color.Black,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
}
