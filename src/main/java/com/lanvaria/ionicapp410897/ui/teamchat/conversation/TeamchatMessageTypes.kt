package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.skydoves.landscapist.placeholder.shimmer.Shimmer

/**
 * While loading, the shimmer uses the theme's divider and search-bar colours, one cycle per 1000
 * ms.
 */
private val lambda1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Shimmer(
        colorSplash = ExtendedPodiumTheme.colors.divider,
        colorBatch = ExtendedPodiumTheme.colors.searchBarBackground,
        durationMillis = 1000
    )
}

/**
 * Identical to the shimmer above; change both together to keep the placeholders consistent.
 */
private val lambda2: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Shimmer(
        colorSplash = ExtendedPodiumTheme.colors.divider,
        colorBatch = ExtendedPodiumTheme.colors.searchBarBackground,
        durationMillis = 1000
    )
}
