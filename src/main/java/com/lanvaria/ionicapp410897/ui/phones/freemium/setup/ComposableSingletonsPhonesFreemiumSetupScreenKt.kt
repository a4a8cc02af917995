/*
 * Holds one shared composable lambda that shows a given status string as subtitle-styled text with
 * 24 dp of top padding. It runs inside an AnimatedContentScope, so each new string can be animated
 * in.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.setup

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("OPT_IN_USAGE")
internal object ComposableSingletonsPhonesFreemiumSetupScreenKt {
  // Content of the animated status message shown during setup
  internal val lambda_1: @Composable AnimatedContentScope.(String) -> Unit = { updatedMessage ->
    Text(
      updatedMessage,
      modifier = Modifier.padding(top = 24.dp),
      style = MaterialTheme.typography.subtitle2
    )
  }
}
