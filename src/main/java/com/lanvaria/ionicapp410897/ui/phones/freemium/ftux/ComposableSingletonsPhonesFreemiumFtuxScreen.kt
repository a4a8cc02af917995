/*
 * Holds composable lambdas as shared values: a close icon tinted light grey, and two identical
 * pairs in which a Surface hosts PhonesFreemiumScreen. The screen gets a default view state and
 * three empty callbacks.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ftux

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

internal object `ComposableSingletons$PhonesFreemiumFtuxScreenKt` {
  // Close icon tinted with the theme's light grey
  internal val lambda_1: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_close), null, tint = ExtendedPodiumTheme.colors.greyLight)
  }

  /**
   * The state is built anew on each composition, and the empty callbacks make every user action do
   * nothing.
   */
  internal val lambda_2: @Composable () -> Unit = {
    PhonesFreemiumScreen(PhonesFreemiumFtuxViewState(), {}, {}, {})
  }

  /**
   * Draws lambda_2's screen on a Surface.
   */
  internal val lambda_3: @Composable () -> Unit = {
    Surface(content = lambda_2)
  }

  /**
   * Same content as lambda_2; lambda_5 wraps it instead.
   */
  internal val lambda_4: @Composable () -> Unit = {
    PhonesFreemiumScreen(PhonesFreemiumFtuxViewState(), {}, {}, {})
  }

  internal val lambda_5: @Composable () -> Unit = {
    Surface(content = lambda_4)
  }
}
