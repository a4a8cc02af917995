/*
 * Shows the same notifications content at double font scale in a 1000 by 480 dp landscape frame,
 * for checking how large text fits; the click handler is a no-op.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

// Larger Text Landscape Previews
@Preview(
    name = "Enable Notifications Larger Text Landscape",
    group = "Simple",
    fontScale = 2.0f,
    device = Devices.PIXEL_7_PRO,
    backgroundColor = 0xFFFFFFFF,
    showBackground = true,
    widthDp = 1000,
    heightDp = 480,
)
@Composable
fun EnableNotificationsPreviewAlt() {
    FtuxPhonesEnableNotificationsContent(Modifier, onClickEnableNotifications = {})
}
