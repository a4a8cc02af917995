package com.lanvaria.ionicapp410897.ui.contacts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R

// These lambdas capture nothing, so the Compose compiler hoists them into
// ComposableSingletons$NewContactScreenContentKt (lambda_1 .. lambda_4).

internal val ComposableSingletonsNewContactScreenContent1: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.back))
}

/**
 * Unlike the back label, this has no RowScope receiver, so it fits slots typed as a plain
 * composable lambda.
 */
internal val ComposableSingletonsNewContactScreenContent2: @Composable () -> Unit = {
    Text("Send Invite")
}

/**
 * The red is fixed rather than taken from the theme, so it stays the same in every color scheme.
 */
internal val ComposableSingletonsNewContactScreenContent3: @Composable () -> Unit = {
    Text(
        text = "Please enter a valid phone number",
        color = Color.Red,
        style = MaterialTheme.typography.bodySmall
    )
}

internal val ComposableSingletonsNewContactScreenContent4: @Composable () -> Unit = {
    Text(
        text = "Invitation Sent!",
        style = MaterialTheme.typography.titleMedium
    )
}
