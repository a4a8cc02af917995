/*
 * Holds two composable lambdas, each taking a RowScope receiver and drawing one Text, built once
 * with composableLambdaInstance under fixed keys and kept in vals. The first shows the
 * terms-and-conditions string. The second shows the update-available string.
 */
package com.lanvaria.ionicapp410897.ui.settings.about

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R

/**
 * ComposableSingletons for [AboutThisAppScreen].
 */
@Suppress("ClassName", "UNCHECKED_CAST")
object ComposableSingletonsAboutThisAppScreen {
    //region: Cached lambdas

    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1072582979,
        tracked = false
    ) @Composable { scope: RowScope ->
        val text: String = stringResource(id = R.string.terms_and_conditions)
        // The style is subtitle1 from the current MaterialTheme. The color is set to onSurface
        // explicitly, so it does not come from the surrounding content color.
        val style: TextStyle = MaterialTheme.typography.subtitle1
        Text(
            text = text,
            style = style,
            color = MaterialTheme.colors.onSurface
        )
    } as Function3<RowScope, Composer, Int, Unit>
    /**
     * This is the content for the update-available notice. It is cached in the same way as
     * lambda_1.
     */
    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 1506855803,
        tracked = false
    ) @Composable { scope: RowScope ->
        val text: String = stringResource(id = R.string.about_this_app_update_available)
        val style: TextStyle = MaterialTheme.typography.button
        // The button typography is only the base style. The fontSize (12 sp), fontWeight (Normal)
        // and letterSpacing (0.4 sp) passed to Text override those fields of the style.
        Text(
            text = text,
            style = style,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.4.sp
        )
    } as Function3<RowScope, Composer, Int, Unit>

    //endregion
}
