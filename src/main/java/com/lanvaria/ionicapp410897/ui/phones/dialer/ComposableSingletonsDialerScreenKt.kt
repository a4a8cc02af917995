/*
 * Holds ready-made composable lambdas for the dialer screen. Two of them draw a 24 dp icon with no
 * content description, so accessibility services announce nothing for them. The third renders
 * DialerScreen with a fixed dialed number, a voice number entity whose first two fields are empty,
 * and nine callbacks that all do nothing.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity

/**
 * Each lambda is built once, when the object is first used, and the same instance is returned to
 * every caller.
 */
object `ComposableSingletons$DialerScreenKt` {

   // Close icon
   internal val lambda_1: @Composable () -> Unit = {
      Icon(
         painter = painterResource(R.drawable.ic_close),
         contentDescription = null,
         modifier = Modifier.size(24.dp)
      )
   }

   // Search icon
   internal val lambda_2: @Composable () -> Unit = {
      Icon(
         painter = painterResource(R.drawable.ic_search),
         contentDescription = null,
         modifier = Modifier.size(24.dp)
      )
   }

   // Dialer screen with sample data and no-op callbacks
   internal val lambda_3: @Composable () -> Unit = {
      val entity = VoicePhoneNumberEntity("", "", "12345678900")
      DialerScreen(
         DialerViewState("2155550100", voicePhoneNumber = entity),
         {},
         {},
         {},
         {},
         {},
         {},
         {},
         {},
         {}
      )
   }
}
