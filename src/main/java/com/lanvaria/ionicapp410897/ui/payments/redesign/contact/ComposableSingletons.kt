/*
 * Holds a shared composable lambda for a button label, upper-cased with the root locale so the
 * casing does not depend on the device language.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import java.util.Locale

/**
 * The lambda is a stored value, so every use shares one instance.
 */
object `ComposableSingletons$SelectContactScreenKt` {

    // Label of the "continue to payment" button
    internal val lambda1: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.continue_to_payment).uppercase(Locale.ROOT),
        )
    }
}
