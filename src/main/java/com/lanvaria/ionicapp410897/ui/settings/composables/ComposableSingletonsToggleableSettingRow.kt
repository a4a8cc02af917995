/*
 * Caches one composable lambda that takes no arguments and draws the do-not-disturb
 * ToggleableSettingRow at full width, with its icon, title and description read from resources.
 * The lambda is built once under a fixed key. Its checked state is a constant and its change
 * callback is empty, so it always renders the same way.
 */
package com.lanvaria.ionicapp410897.ui.settings.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R

/**
 * ComposableSingletons for [ToggleableSettingRow].
 */
@Suppress("ClassName", "UNCHECKED_CAST")
object ComposableSingletonsToggleableSettingRow {
    //region: Cached lambdas

    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1716303773,
        tracked = false
    ) @Composable {
        val modifier: Modifier = Modifier.fillMaxWidth()
        val icon: Painter = painterResource(id = R.drawable.ic_do_not_disturb)
        val title: String = stringResource(id = R.string.do_not_disturb)
        val description: String =
            stringResource(id = R.string.do_not_disturb_description)
        // The row is always shown as checked. No state backs this value.
        val isChecked = true
        // The callback ignores the new value, so toggling the row changes nothing and it stays
        // checked.
        val onCheckedChange: (Boolean) -> Unit = {}
        ToggleableSettingRow(
            modifier = modifier,
            icon = icon,
            title = title,
            description = description,
            isChecked = isChecked,
            onCheckedChange = onCheckedChange
        )
    } as Function2<Composer, Int, Unit>

    //endregion
}
