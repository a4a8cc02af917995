/*
 * Keeps two reusable composable lambdas: the first draws SSOScreen across all available space, and
 * the second renders that first lambda inside AppTheme.
 */
package com.lanvaria.ionicapp410897.ui.auth.fragments

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lanvaria.ionicapp410897.ui.auth.composables.SSOScreen
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

internal object `ComposableSingletons$SsoFragmentKt` {
  /**
   * Must be set up before lambda-2, which passes it to AppTheme.
   */
  internal val `lambda-1`: (@Composable () -> Unit) = {
    SSOScreen(modifier = Modifier.fillMaxSize())
  }

  // Full-screen SSO screen wrapped in the app theme
  internal val `lambda-2`: (@Composable () -> Unit) = {
    AppTheme(`lambda-1`)
  }
}
