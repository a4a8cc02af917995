/*
 * Holds the composable lambdas for the scheduled messages screen and its dialog as single shared
 * instances, grouped by file. Each val is created once, when its enclosing object is first used.
 * lambda_2 builds a snackbar host that draws every message through lambda_1. The dialog lambdas
 * draw the cancel and ok labels in the surface text color with button typography.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

internal object ComposableSingletons {
    internal object ScheduledMessagesScreenKt {
        // Snackbar shown above the bottom navigation
        internal val lambda_1: @Composable (SnackbarData) -> Unit = { data ->
            Snackbar(
                snackbarData = data,
                modifier = Modifier.offset(x = 0.dp, y = 132.dp),
                backgroundColor = PodiumDesignSystem.colors.icons.bottomNav.fabButtonBackground,
                actionColor = PodiumDesignSystem.colors.text.primary.textLink,
            )
        }

        /**
         * Passing lambda_1 as the snackbar slot means every message shown through this host state
         * is pushed 132dp down and uses the theme colors set there.
         */
        internal val lambda_2: @Composable (SnackbarHostState) -> Unit = {
            SnackbarHost(hostState = it, snackbar = lambda_1)
        }

        // Icon of the "new message" button
        internal val lambda_3: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_new_conversation),
                contentDescription = stringResource(R.string.new_message),
                modifier = Modifier.size(24.dp),
                tint = PodiumDesignSystem.colors.icons.bottomNav.fabButtonIcon,
            )
        }

        // Loading indicator list item
        internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
            CircularProgressIndicator()
        }
    }

    internal object ScheduledMessagesDialogKt {
        /**
         * The RowScope receiver lets this label fill any row-based content slot, such as button
         * content. It matches lambda_2 except for its string resource.
         */
        internal val lambda_1: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.cancel),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.button,
            )
        }

        internal val lambda_2: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.ok),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.button,
            )
        }
    }
}
