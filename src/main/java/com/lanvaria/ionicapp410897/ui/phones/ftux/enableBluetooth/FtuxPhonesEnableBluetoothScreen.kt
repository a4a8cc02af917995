/*
 * Renders a first-run screen that asks the user to turn on Bluetooth: a heading, a short
 * explanation, a rounded card with a Bluetooth icon, and an outlined action button. The screen
 * holds no state of its own. Its only interaction is the button, which passes the tap straight to
 * the caller's lambda. Weighted spacers share out the spare height, so the card sits in the upper
 * free space and the button stays near the bottom.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableBluetooth

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

/**
 * Stateless; the caller decides what tapping the button does, so the same screen works wherever
 * the callback is wired.
 */
@Composable
fun FtuxPhonesEnableBluetoothScreen(
    onClickAllowBluetoothAccess: () -> Unit,
) {
    // Scaffold hands its inner padding to the content lambda as it, which the Column applies first
    // so content does not sit under any Scaffold slots.
    Scaffold(
        backgroundColor = ExtendedPodiumTheme.colors.surface
    ) {
        // Modifier order matters: Scaffold insets come first, then the full-size fill, then 24dp
        // horizontal padding inside that area, so every child is inset 24dp from both edges.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(it)
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
        ) {
            Spacer(Modifier.height(56.dp))
            // The explicit fontSize and fontWeight override the matching values from the h4 style,
            // while the style still supplies the other text attributes.
            Text(
                text = stringResource(R.string.enable_bluetooth),
                color = MaterialTheme.colors.onBackground,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h4
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.for_smooth_hands_free_calls),
                color = MaterialTheme.colors.onBackground,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 22.sp,
                style = MaterialTheme.typography.body1
            )
            // With weights 0.5 and 1, the height left after the fixed-size children is split one
            // third above the card and two thirds below it; for example, 300dp spare gives 100dp
            // above and 200dp below.
            Spacer(Modifier.weight(0.5f))
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(PodiumDesignSystem.colors.surface.primary.containerBackground)
                    .fillMaxWidth()
                    .height(276.dp),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it and rely on the heading text.
                Image(
                    painterResource(id = R.drawable.ic_bluetooth),
                    contentDescription = null,
                    modifier = Modifier.size(114.dp)
                )
            }
            Spacer(Modifier.weight(1f))
            // The 50dp bottom padding is applied before fillMaxWidth, keeping the full-width
            // button clear of the screen's bottom edge.
            OutlinedButton(
                onClick = onClickAllowBluetoothAccess,
                modifier = Modifier
                    .padding(bottom = 50.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(4.dp),
                border = BorderStroke(1.dp, Color.Gray),
                colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.White),
            ) {
                Text(
                    text = stringResource(R.string.allow_bluetooth_access),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}

@Preview
@Composable
fun PaymentSendRequestFailureScreenDarkPreview() {
    AppTheme {
        FtuxPhonesEnableBluetoothScreen(
            onClickAllowBluetoothAccess = {},
        )
    }
}
