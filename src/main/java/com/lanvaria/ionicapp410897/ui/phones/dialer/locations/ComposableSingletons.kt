/*
 * Keeps one fixed composable lambda that shows a PhoneNumberRow with sample values and a click
 * that does nothing.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.locations

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
  internal val lambda1: @Composable () -> Unit = {
      PhoneNumberRow(
          number = "555-555-0100",
          label = "Front Desk",
          onClick = {}
      )
  }
}
