/*
 * Draws a shimmering placeholder coloured from the current ExtendedPodiumTheme.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.skydoves.landscapist.placeholder.shimmer.Shimmer

// Loading placeholder shown while the story image is fetched.
internal object ComposableSingletonsInstagramStoryMessageKt1 {
  /**
   * Declaring an operator invoke lets callers call the object like a function with a scope and a
   * loading state.
   */
  @Composable
  operator fun invoke(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Loading) {
    // Animates from the divider colour toward the search-bar background over 1000 ms.
    Shimmer(
      baseColor = ExtendedPodiumTheme.colors.divider,
      highlightColor = ExtendedPodiumTheme.colors.searchBarBackground,
      durationMillis = 1000
    )
  }
}
