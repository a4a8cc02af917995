/*
 * Shows EnableNotificationsScreen in the IDE preview, passing two empty lambdas so both callbacks
 * do nothing.
 */
package com.lanvaria.ionicapp410897.ui.conversations.enableNotifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
fun EnableNotificationsScreenPreview() {
    EnableNotificationsScreen({}, {})
}
