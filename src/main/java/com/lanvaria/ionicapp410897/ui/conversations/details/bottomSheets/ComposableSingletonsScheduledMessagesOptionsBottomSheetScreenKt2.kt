/*
 * Shows the schedule string in upper case as a button-styled label, vertically centered within its
 * Row and colored with the theme's initials color.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

object ComposableSingletonsScheduledMessagesOptionsBottomSheetScreenKt2 : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // The Row receiver arrives as a plain parameter, so with brings it into scope; align is a
        // RowScope modifier and would not resolve otherwise.
        with(rowScope) {
            Text(
                text = stringResource(id = R.string.schedule).uppercase(),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = ExtendedPodiumTheme.colors.initials,
                style = MaterialTheme.typography.button
            )
        }
    }
}
