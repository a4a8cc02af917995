/*
 * Shows a full-height prompt asking the user to turn on notifications. It has a top bar, a
 * heading, explanatory text, a theme-dependent illustration and an outlined button held near the
 * bottom edge. The screen keeps no state of its own. The button click goes straight to
 * onClickEnableNotifications, and onBackPressed is handed to PodiumAppBar, so the caller decides
 * what each action does. The preview wraps the screen in AppTheme with no-op callbacks.
 */
package com.lanvaria.ionicapp410897.ui.conversations.enableNotifications

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

@Composable
fun EnableNotificationsScreen(
    onClickEnableNotifications: () -> Unit, onBackPressed: () -> Unit
) {
    // Scaffold supplies paddingValues that reserve room for the top bar. The Column applies them
    // before its own 20.dp horizontal padding, so the content starts below the bar instead of
    // underneath it.
    Scaffold(topBar = {
        PodiumAppBar(
            title = "",
            onBackPressed = onBackPressed,
            navigationIconResource = R.drawable.ic_close,
            elevation = 0.dp
        )
    }, content = { paddingValues ->
        val dark = isSystemInDarkTheme()
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The explicit fontSize and fontWeight take precedence over the matching values in the
            // h4 style, so only the style's remaining attributes still apply.
            Text(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 8.dp),
                text = stringResource(R.string.get_notified_when_youre_needed),
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h4

            )
            Text(
                modifier = Modifier
                    .padding(bottom = 32.dp),
                text = stringResource(R.string.keep_quick_response_time_by),
                fontSize = 14.sp,
                lineHeight = 22.sp,
                fontWeight = FontWeight.Normal,
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body1
            )
            // The dark or light image is chosen from the system dark setting read into dark, not
            // from AppTheme. Crop fills the full width and trims any overflow, and the null
            // description marks the image as decorative.
            Image(
                modifier = Modifier
                    .fillMaxWidth(),
                painter = painterResource(if (dark) R.drawable.img_notification_ftux_dark else R.drawable.img_notification_ftux_light),
                contentScale = ContentScale.Crop,
                contentDescription = null
            )
            // Inside the full-height Column, weight(1f) takes all leftover vertical space and
            // pushes the button to the bottom. If the content above is already taller than the
            // screen, the spacer shrinks to zero.
            Spacer(modifier = Modifier.weight(1f))
            val border = BorderStroke(1.dp, Color.Gray)
            val shape = RoundedCornerShape(4.dp)
            // The white background and the black label below are fixed, so the button looks the
            // same in dark and light themes.
            OutlinedButton(
                modifier = Modifier
                    .padding(bottom = 52.dp)
                    .fillMaxWidth(),
                border = border,
                onClick = onClickEnableNotifications,
                colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.White),
                shape = shape
            ) {
                Text(
                    stringResource(R.string.enable_notififications),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    })
}

@Preview(showSystemUi = true)
@Composable
fun ShowPreviewEnableScreen() {
    AppTheme { EnableNotificationsScreen(onClickEnableNotifications = { }, onBackPressed = {}) }
}
