package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

/**
 * A progress spinner. By default it is centred across the available width only, so it also fits
 * small slots such as a 24dp box in a list row; isCentered centres it in all the available space.
 */
@Composable
fun LoadingScreen(modifier: Modifier = Modifier, isCentered: Boolean = false) {
    Box(
        modifier = if (isCentered) modifier.fillMaxSize() else modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = MaterialTheme.colors.primary)
    }
}

/**
 * The message, centred in the available space in the error colour.
 */
@Composable
fun ErrorScreen(message: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize().padding(horizontal = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = message,
            style = MaterialTheme.typography.body1,
            color = PodiumDesignSystem.colors.text.primary.textError,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * A placeholder block that a band of backgroundColor sweeps across, over loadColor, while content
 * loads. The shape comes from the caller's modifier (size and clip).
 */
@Composable
fun LoadingShimmer(
    modifier: Modifier = Modifier,
    loadColor: Color = PodiumDesignSystem.colors.surface.sheetAndModals.skeletonLoad,
    backgroundColor: Color = PodiumDesignSystem.colors.surface.primary.pageBackground,
) {
    val transition = rememberInfiniteTransition(label = "shimmer")
    val offset by transition.animateFloat(
        initialValue = -SHIMMER_WIDTH,
        targetValue = SHIMMER_TRAVEL,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1200, easing = LinearEasing)),
        label = "shimmerOffset"
    )
    Box(
        modifier = modifier.background(
            Brush.linearGradient(
                colors = listOf(loadColor, backgroundColor, loadColor),
                start = Offset(offset, 0f),
                end = Offset(offset + SHIMMER_WIDTH, 0f)
            )
        )
    )
}

private const val SHIMMER_WIDTH = 400f
private const val SHIMMER_TRAVEL = 1200f

/**
 * A centred title with a message under it. Without arguments it tells the user that something
 * went wrong; an empty message is left out.
 */
@Composable
fun PodiumComposeMessageOneScreen(
    title: String = stringResource(R.string.something_went_wrong),
    message: String = stringResource(R.string.please_try_again),
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.subtitle1,
            color = PodiumDesignSystem.colors.text.primary.textHeader,
            textAlign = TextAlign.Center
        )
        if (message.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = message,
                style = MaterialTheme.typography.body2,
                color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                textAlign = TextAlign.Center
            )
        }
    }
}
