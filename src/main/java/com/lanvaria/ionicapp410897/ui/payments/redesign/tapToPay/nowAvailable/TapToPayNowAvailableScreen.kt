/*
 * Shows a bottom sheet announcing that tap to pay is available, with the caller's two callbacks
 * wired to the sheet's primary button and close action. The system dark-theme flag is read once
 * and decides two things: the primary button colors and which phone illustration is drawn in the
 * sheet's content slot. The preview renders it inside AppTheme with no-op callbacks.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.tapToPay.nowAvailable

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.BottomSheetDialogScaffold
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun TapToPayNowAvailableScreen(
  onLearnMoreClicked: () -> Unit,
  onCloseClicked: () -> Unit,
) {
  // Reading this once at the top keeps the button colors and the illustration chosen inside the
  // content lambda in agreement.
  val isDarkTheme = isSystemInDarkTheme()
  val nextTimeGetPaidEvenFaster = stringResource(id = R.string.next_time_get_paid_even_faster)
  val tapToPayNowAvailable = stringResource(id = R.string.tap_to_pay_now_available)
  val tapToPayNowAvailableSubtitle = stringResource(id = R.string.tap_to_pay_now_available_subtitle)
  // The primary button label comes from the how_does_it_work resource, and clicking it calls
  // onLearnMoreClicked.
  val learnMore = stringResource(id = R.string.how_does_it_work)

  BottomSheetDialogScaffold(
    preTitle = nextTimeGetPaidEvenFaster,
    title = tapToPayNowAvailable,
    subtitle = tapToPayNowAvailableSubtitle,
    primaryButtonText = learnMore,
    onPrimaryButtonClicked = onLearnMoreClicked,
    onCloseClicked = onCloseClicked,
    primaryButtonColors = if (isDarkTheme) {
      // In dark theme only the button background is overridden, with invertedBackground; every
      // other button color keeps its default.
      ButtonDefaults.buttonColors(
        backgroundColor = ExtendedPodiumTheme.colors.invertedBackground,
      )
    } else {
      // Light theme uses the default button colors unchanged.
      ButtonDefaults.buttonColors()
    },
    content = {
      val drawableResource = if (isDarkTheme) R.drawable.img_tap_to_pay_phone_dark
      else R.drawable.img_tap_to_pay_phone_light

      Image(
        painter = painterResource(id = drawableResource),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
      )
    },
  )
}

@Preview
@Composable
private fun PreviewTapToPayNowAvailableScreen() {
  AppTheme {
    TapToPayNowAvailableScreen(
      onLearnMoreClicked = {},
      onCloseClicked = {},
    )
  }
}
