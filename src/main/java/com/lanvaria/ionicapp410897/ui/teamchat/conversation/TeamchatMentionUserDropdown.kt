package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.lanvaria.ionicapp410897.ui.common.LoadingShimmer

/**
 * Placeholder only while the image loads; the load state is unused.
 */
private val lambda1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = { state ->
    LoadingShimmer(
    )
}
