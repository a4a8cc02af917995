/*
 * Supplies two fixed composable lambdas for a contact info field: a close icon and a name-missing
 * error message. As object values, each lambda is built once and the same instance is reused
 * wherever it is passed.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact.composables

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * Neither lambda takes parameters, and each reads colors, typography and resources only when
 * composed, so the current theme and locale apply then. The icon has a null content description,
 * so accessibility services skip it.
 */
internal object ComposableSingletonsContactInfoField {
    // Close icon tinted with the theme's onBackground color
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            tint = MaterialTheme.colors.onBackground
        )
    }

    // Error text shown when no name was entered
    internal val lambda_2: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.enter_a_name),
            color = ExtendedPodiumTheme.colors.red,
            style = MaterialTheme.typography.body2
        )
    }
}
