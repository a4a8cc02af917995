/*
 * Holds a shared composable lambda used as the loading slot of a subcomposed async image, drawing
 * a shimmer that fills all the space the image is given.
 */
package com.lanvaria.ionicapp410897.ui.reviews.share

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

import com.lanvaria.ionicapp410897.ui.common.LoadingShimmer

object `ComposableSingletons$ShareReviewScreenKt` {
    // Loading placeholder shown while the review image is fetched
    internal val `lambda-1`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        {
            LoadingShimmer(Modifier.fillMaxSize())
        }
}
