/*
 * Four reusable composable button labels, each read from a string resource at composition time and
 * uppercased inside a RowScope content slot.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lanvaria.ionicapp410897.R

/**
 * Button contents used on the card reader setup screen.
 */
@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$CardReaderSetupScreenKt` {
    /**
     * Only this label sets the button typography; the other three inherit the surrounding text
     * style.
     */
    internal var lambda_1: @Composable() (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(R.string.got_it).uppercase(),
                style = MaterialTheme.typography.button,
            )
        }
    /**
     * Kotlin's uppercase() converts with invariant locale rules, not the device locale.
     */
    internal var lambda_2: @Composable() (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(R.string.next).uppercase(),
            )
        }
    internal var lambda_3: @Composable() (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(R.string.card_reader_setup_allow_location_permission).uppercase(),
            )
        }
    /**
     * Like the others, this is declared var, so callers could replace the content.
     */
    internal var lambda_4: @Composable() (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(R.string.allow_bluetooth_access).uppercase(),
            )
        }
}
