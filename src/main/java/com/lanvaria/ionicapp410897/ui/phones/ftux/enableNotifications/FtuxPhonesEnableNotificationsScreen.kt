/*
 * Draws the first-run screen that asks the user to turn on notifications: a heading, a short
 * explanation, an illustration and a button held at the bottom. The public screen puts a Scaffold
 * around the stateless content composable and passes the button tap to the view model's
 * onClickAllowNotifications. Because the content holds no state, the previews can render it with
 * an empty lambda.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * Binds the view model to the content; the Scaffold supplies the surface background and the
 * padding values, which go onto the content's modifier.
 */
@Composable
fun FtuxPhonesEnableNotificationsScreen(
    viewModel: FtuxPhonesEnableNotificationsViewModel,
) {
    Scaffold(
        backgroundColor = ExtendedPodiumTheme.colors.surface,
    ) { paddingValues ->
        FtuxPhonesEnableNotificationsContent(
            modifier = Modifier
                .padding(paddingValues),
            onClickEnableNotifications = viewModel::onClickAllowNotifications,
        )
    }
}

@Composable
internal fun FtuxPhonesEnableNotificationsContent(
    modifier: Modifier,
    onClickEnableNotifications: () -> Unit,
) {
    // Fills all available height so the weighted spacer further down has leftover space to take;
    // the 20dp side margins apply to every child.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(
            modifier = Modifier
                .height(55.dp),
        )

        // The explicit fontSize and fontWeight take precedence over the same fields in the h4
        // style, so only the style's other attributes still apply.
        Text(
            text = stringResource(id = R.string.get_notified_when_youre_needed),
            color = MaterialTheme.colors.onBackground,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h4,
        )

        Spacer(
            modifier = Modifier
                .height(10.dp),
        )

        Text(
            text = stringResource(id = R.string.keep_quick_response_time_by),
            color = MaterialTheme.colors.onBackground,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 22.sp,
            style = MaterialTheme.typography.body1,
        )

        Spacer(
            modifier = Modifier
                .height(20.dp),
        )

        // Chooses the illustration from the system dark-mode setting rather than from the app
        // theme's colors.
        val ftuxImageRes = if (isSystemInDarkTheme()) {
            R.drawable.voice_ftux_notification_dark
        } else {
            R.drawable.voice_ftux_notification_light
        }
        // A null contentDescription means accessibility services do not announce this decorative
        // image; Crop scales it to the full width and trims any overflow instead of letterboxing.
        Image(
            painter = painterResource(id = ftuxImageRes),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )

        // Weight 1 makes this spacer take all height left after the fixed-size children, which
        // pushes the button to the bottom of the column; on a short screen it shrinks to zero.
        Spacer(
            modifier = Modifier
                .weight(1f),
        )

        val shape = RoundedCornerShape(4.dp)
        val border = BorderStroke(1.dp, Color.Gray)

        // A tap calls the supplied callback directly; the white background and black text are
        // fixed colors, so the button looks the same in light and dark mode.
        OutlinedButton(
            onClick = onClickEnableNotifications,
            modifier = modifier
                .padding(bottom = 50.dp)
                .fillMaxWidth(),
            border = border,
            shape = shape,
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.White),
            content = {
                Text(
                    text = stringResource(id = R.string.enable_notifications),
                    color = Color.Black,
                )
            },
        )
    }
}

/**
 * Renders only the stateless content with a no-op click, so no view model is needed.
 */
@Preview
@Composable
fun ShowPreviewEnableScreen() {
    AppTheme {
        FtuxPhonesEnableNotificationsContent(
            modifier = Modifier,
            onClickEnableNotifications = {},
        )
    }
}

@Preview
@Composable
fun ShowPreviewEnableScreen_Dark() {
    AppTheme {
        FtuxPhonesEnableNotificationsContent(
            modifier = Modifier,
            onClickEnableNotifications = {},
        )
    }
}
