/*
 * Keeps two composable text lambdas as singleton properties, so callers can pass the same lambda
 * instances into slots instead of building new ones.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R

/**
 * ComposableSingletons object holding the composable lambdas of the fields screen content
 */
object ComposableSingletonsFieldsScreenContent {

    /**
     * The RowScope receiver fits row-scoped slots such as a material Button's content.
     */
    internal var lambda1: @Composable RowScope.() -> Unit = {
            Text(text = stringResource(R.string.save).uppercase(), style = MaterialTheme.typography.button)
    }

    /**
     * Caption-styled text showing the replace-this-field string.
     */
    internal var lambda2: @Composable () -> Unit = {
        Text(text = stringResource(R.string.replace_this_field), style = MaterialTheme.typography.caption)
    }

}
