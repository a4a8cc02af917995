package com.lanvaria.ionicapp410897.ui.settings.notifications

import androidx.compose.runtime.Composable

/**
 * The callbacks are no-ops passed by position, so they must follow the parameter order.
 */
@Composable
private fun NotificationSettingsScreenPositionalPreview() {
    // Only the first state field is given; the rest keep their defaults
    NotificationSettingsScreen(
        NotificationSettingsViewState(false),
        {},
        { _, _ -> },
        {},
        {},
        {},
        {}
    )
}
