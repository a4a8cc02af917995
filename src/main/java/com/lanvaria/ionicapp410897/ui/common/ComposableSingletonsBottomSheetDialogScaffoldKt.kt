/*
 * Holds fixed composable lambdas for the bottom sheet dialog scaffold. One draws a close icon, and
 * one fills every text slot of the scaffold with placeholder strings.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

object ComposableSingletonsBottomSheetDialogScaffoldKt {
  /**
   * Draws the close drawable with a null content description, so accessibility services skip it,
   * tinted with the theme's body2Light color.
   */
  internal val lambda_1: @Composable () -> Unit = {
      Icon(painterResource(R.drawable.ic_close), null, tint = ExtendedPodiumTheme.colors.body2Light)
  }

  // Scaffold filled with sample texts
  internal val lambda_2: @Composable () -> Unit = {
      BottomSheetDialogScaffold(
          preTitle = "Pre Title",
          title = "Title",
          subtitle = "Subtitle",
          primaryButtonText = "Primary Button",
          secondaryButtonText = "Secondary Button"
      )
  }
}
