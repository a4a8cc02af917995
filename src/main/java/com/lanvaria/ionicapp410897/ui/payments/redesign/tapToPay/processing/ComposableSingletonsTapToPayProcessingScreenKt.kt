/*
 * Holds four composable lambdas as fields of one object, so each lambda is built once when the
 * object initializes and is then reused. Three are 40 dp status visuals: a check icon, an alert
 * icon and a progress spinner. The fourth renders TapToPayProcessingScreen with a fixed declined
 * sample state.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.tapToPay.processing

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.PaymentCollectionViewState
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.TapToPayUIState
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

// Shared composable lambdas used by the tap-to-pay processing screen and its preview.
internal object ComposableSingletonsTapToPayProcessingScreenKt {
  /**
   * The check icon is tinted with the theme's primary color, and its null content description
   * leaves it unlabeled for accessibility services.
   */
  internal val lambda1: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_check_circle_negative), null, modifier = Modifier.size(40.dp), tint = MaterialTheme.colors.primary)
  }
  /**
   * The alert icon is tinted with the extended theme's red rather than a MaterialTheme color.
   */
  internal val lambda2: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_alert_circle_filled), null, modifier = Modifier.size(40.dp), tint = ExtendedPodiumTheme.colors.red)
  }
  /**
   * No progress value is passed, so the spinner is indeterminate.
   */
  internal val lambda3: @Composable () -> Unit = {
    CircularProgressIndicator(modifier = Modifier.size(40.dp))
  }
  /**
   * Sample state: an invoice amount of $1,044.27, the Declined state and a placeholder error code;
   * the trailing lambda is an empty callback.
   */
  internal val lambda4: @Composable () -> Unit = {
    TapToPayProcessingScreen(
      PaymentCollectionViewState(
        invoiceAmount = "$1,044.27",
        tapToPayState = TapToPayUIState.Declined,
        stripeErrorCode = "<Stripe Error Code>",
      ),
    ) {}
  }
}
