/*
 * Design-tool preview of the notifications screen content in portrait on a Pixel 7 Pro with a
 * white background; the no-op click lambda means the button does nothing.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Preview(
    name = "Enable Notifications Default Portrait",
    group = "Simple",
    device = Devices.PIXEL_7_PRO,
    backgroundColor = 0xFFFFFFFF,
    showBackground = true,
)
@Composable
fun EnableNotificationsPreview() {
    FtuxPhonesEnableNotificationsContent(Modifier, onClickEnableNotifications = {})
}
