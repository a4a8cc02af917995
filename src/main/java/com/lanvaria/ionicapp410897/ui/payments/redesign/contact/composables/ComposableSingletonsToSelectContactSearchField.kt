/*
 * Keeps one shared composable for the contact search field's placeholder, built once as an object
 * value and reused on every composition.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact.composables

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * The placeholder string is resolved when composed, so it follows the current locale, and its gray
 * comes from the extended theme.
 */
internal object ComposableSingletonsToSelectContactSearchField {
    // Placeholder text of the contact search field
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.search_by),
            color = ExtendedPodiumTheme.colors.podiumBodyGray,
            style = MaterialTheme.typography.body2
        )
    }
}
