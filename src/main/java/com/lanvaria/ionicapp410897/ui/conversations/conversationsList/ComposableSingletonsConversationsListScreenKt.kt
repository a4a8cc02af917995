/*
 * Keeps ready-made composable lambdas for the conversations list screen: upper-cased cancel and
 * dismiss labels, snackbar styling, new-conversation and sort icons, a loading spinner list item,
 * a section header, and an empty row slot. lambda_3 passes lambda_2 to a SnackbarHost, so
 * snackbars shown through that host state get the offset and theme colours. Every field is a
 * mutable var on a single shared object, so reassigning one changes what every later reader
 * receives.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import com.lanvaria.ionicapp410897.ui.theme.appTypography

object ComposableSingletonsConversationsListScreenKt {
    /**
     * Upper-cases the localized cancel string before showing it; the RowScope receiver lets it
     * fill a row-based content slot.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit =
        { Text(stringResource(R.string.cancel).uppercase()) }

    /**
     * Moves each snackbar 132dp down from where its host would place it, and colours its
     * background and action from the extended theme.
     */
    internal var lambda_2: @Composable (SnackbarData) -> Unit = { data ->
        Snackbar(
            snackbarData = data,
            modifier = Modifier.offset(y = 132.dp),
            backgroundColor = ExtendedPodiumTheme.colors.snackBarBackground,
            actionColor = ExtendedPodiumTheme.colors.blueText,
        )
    }
    /**
     * Uses lambda_2 as the host's snackbar content, so each message shown through the given state
     * is drawn with that styling.
     */
    internal var lambda_3: @Composable (SnackbarHostState) -> Unit = {
        SnackbarHost(hostState = it, snackbar = lambda_2)
    }
    internal var lambda_4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_new_conversation),
            contentDescription = stringResource(id = R.string.new_message),
            modifier = Modifier.size(24.dp),
            tint = ExtendedPodiumTheme.colors.onFabBackground,
        )
    }
    /**
     * Same painter, description, 24dp size and tint as lambda_4, held as a separate instance.
     */
    internal var lambda_5: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_new_conversation),
            contentDescription = stringResource(id = R.string.new_message),
            modifier = Modifier.size(24.dp),
            tint = ExtendedPodiumTheme.colors.onFabBackground,
        )
    }
    /**
     * Indeterminate spinner, shaped to be emitted as an item of a lazy list.
     */
    internal var lambda_6: @Composable LazyItemScope.() -> Unit = { CircularProgressIndicator() }
    /**
     * The null content description gives the sort icon no spoken label.
     */
    internal var lambda_7: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_sort),
            contentDescription = null,
            tint = PodiumDesignSystem.colors.icons.topNav.resting,
        )
    }
    /**
     * Upper-cased dismiss label, coloured with the Material background colour instead of the
     * default text colour.
     */
    internal var lambda_8: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.dismiss).uppercase(),
                color = MaterialTheme.colors.background,
            )
        }

    // Intentionally renders nothing
    internal var lambda_9: @Composable RowScope.() -> Unit = {}
    /**
     * A null section name shows as empty text, and a long name is cut to one line ending in an
     * ellipsis.
     */
    internal var lambda_10: @Composable AnimatedContentScope.(String?) -> Unit =
        { sectionName ->
            Text(
                text = sectionName.orEmpty(),
                Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography.caption,
            )
        }
}
