/*
 * Holds fixed composable lambdas that each render PodiumAppBar with sample arguments, from a bare
 * title up to a title, subtitle and shown drawer icon, plus one empty RowScope content lambda.
 */
package com.lanvaria.ionicapp410897.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.lanvaria.ionicapp410897.R

object `ComposableSingletons$PodiumAppBarKt` {
  internal val lambda_1: @Composable () -> Unit = {
    PodiumAppBar(
      title = "Test",
      onNavigationIconClick = { }
    )
  }

  internal val lambda_2: @Composable () -> Unit = {
    PodiumAppBar(
      title = "Test",
      onNavigationIconClick = { },
      navigationIconResource = R.drawable.ic_drawer,
      showNavigationIconResource = true
    )
  }

  /**
   * This is the only variant that passes a subtitle along with the shown drawer icon.
   */
  internal val lambda_3: @Composable () -> Unit = {
    PodiumAppBar(
      title = "All Conversations",
      subtitle = "Viewing closed conversations",
      onNavigationIconClick = { },
      navigationIconResource = R.drawable.ic_drawer,
      showNavigationIconResource = true
    )
  }

  internal val lambda_4: @Composable () -> Unit = {
    PodiumAppBar(
      title = "Title"
    )
  }

  /**
   * The empty body gives a row content slot that renders nothing.
   */
  internal val lambda_5: @Composable RowScope.() -> Unit = {
    // does nothing
  }
}
