/*
 * Reusable composable lambdas for the team-chat conversations list. One draws the plus-circle icon
 * with no content description. The other three each draw a LoadingShimmer while a Coil
 * SubcomposeAsyncImage is loading.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversationsList

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.LoadingShimmer

internal val plusCircleIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_plus_circle),
        contentDescription = null
    )
}

/**
 * The receiver and parameter types let this lambda fill a SubcomposeAsyncImage loading slot; the
 * Loading state it receives is ignored.
 */
internal val loadingShimmerPlaceholder1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    LoadingShimmer()
}

internal val loadingShimmerPlaceholder2: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    LoadingShimmer()
}

internal val loadingShimmerPlaceholder3: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    LoadingShimmer()
}
