/*
 * Wraps Material TopAppBar and passes modifier, background colour, elevation and actions straight
 * through. The navigation slot gets a composable lambda only when there is a back callback and the
 * flag allows it. Otherwise it gets null, and TopAppBar leaves that slot empty. The title slot
 * stacks the title and the optional subtitle in a Column, each cut to one line with an ellipsis.
 */
package com.lanvaria.ionicapp410897.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.lanvaria.ionicapp410897.R

/**
 * Top app bar with a title, an optional subtitle under it and optional actions at the end. The
 * navigation icon (a back arrow unless navigationIconResource names another) is shown only when
 * onBackPressed is given and showNavigationIconResource is true. contentDescription, when given,
 * is read for the title and subtitle together.
 */
@Composable
fun PodiumAppBar(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onBackPressed: (() -> Unit)? = null,
    navigationIconResource: Int = R.drawable.ic_arrow_back,
    showNavigationIconResource: Boolean = true,
    titleStyle: TextStyle = MaterialTheme.typography.h6,
    subtitleStyle: TextStyle = MaterialTheme.typography.body2,
    backgroundColor: Color = MaterialTheme.colors.surface,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    contentDescription: String? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // Example: with onBackPressed set and showNavigationIconResource false, takeIf yields null and
    // no navigation icon appears. With onBackPressed null, the flag is never consulted.
    TopAppBar(
        modifier = modifier,
        backgroundColor = backgroundColor,
        elevation = elevation,
        navigationIcon = onBackPressed?.takeIf { showNavigationIconResource }?.let { onClick ->
            {
                // A tap calls onBackPressed. The content description always comes from
                // R.string.back, whichever drawable navigationIconResource names.
                IconButton(onClick = onClick) {
                    Icon(
                        painter = painterResource(navigationIconResource),
                        contentDescription = stringResource(R.string.back)
                    )
                }
            }
        },
        title = {
            Column(
                modifier = if (contentDescription != null) {
                    // The description is set on the Column that holds both texts, not on each
                    // Text.
                    Modifier.semantics { this.contentDescription = contentDescription }
                } else {
                    // Without a description, the Column adds no semantics of its own.
                    Modifier
                }
            ) {
                Text(text = title, style = titleStyle, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // Only null skips the second line. An empty string still adds a second Text.
                if (subtitle != null) {
                    Text(text = subtitle, style = subtitleStyle, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        },
        actions = actions,
    )
}
