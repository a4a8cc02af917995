/*
 * Renders a Compose detail screen for one Stripe Terminal card reader, built entirely from a
 * CardReaderDetailViewState the caller supplies. Back, update and forget taps are passed out
 * through callbacks rather than handled here. The reader's fields fill labelled rows, and
 * getDeviceName turns the reader's DeviceType into a display label. Two previews render the screen
 * with a sample reader in light and dark mode.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.detail

import android.content.res.Configuration
import android.os.Build
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.KeyValueRow
import com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list.StripeReader
import com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables.SectionTitle
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.stripe.stripeterminal.external.models.DeviceType

/**
 * Holds no state of its own, so every change on screen comes from the caller passing a new state,
 * and every action goes back through one of the three callbacks.
 */
@Composable
fun CardReaderDetailScreen(
  state: CardReaderDetailViewState,
  onBackPressed: () -> Unit,
  onUpdateClicked: () -> Unit,
  onDisconnectClicked: () -> Unit,
) {
  Scaffold(
    topBar = {
      Column {
        PodiumAppBar(
          title = stringResource(id = R.string.card_reader_about_this_card_reader),
          onBackPressed = onBackPressed,
          elevation = 0.dp
        )
        Divider(color = ExtendedPodiumTheme.colors.divider)
      }
    }
  ) { paddingValues ->
    Column(
      modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding())
    ) {
      SectionTitle(title = stringResource(id = R.string.card_reader_general))
      // With a null reader only the section title is drawn; the detail rows and both buttons are
      // left out.
      state.reader?.let { reader ->
        KeyValueRow(
          key = stringResource(id = R.string.card_reader_name),
          value = reader.name,
          keyStyle = MaterialTheme.typography.body2,
        )
        KeyValueRow(
          key = stringResource(id = R.string.card_reader_device),
          value = getDeviceName(reader.device),
          keyStyle = MaterialTheme.typography.body2,
        )
        KeyValueRow(
          key = stringResource(id = R.string.card_reader_serial),
          value = reader.serialNumber,
          keyStyle = MaterialTheme.typography.body2,
        )
        // batteryLevel is read as a fraction and scaled to a percent, and toInt truncates rather
        // than rounds, so 0.62f gives "62%" and 0.629f also gives "62%".
        KeyValueRow(
          key = stringResource(id = R.string.card_reader_battery),
          value = "${(reader.batteryLevel * 100).toInt()}%",
          keyStyle = MaterialTheme.typography.body2,
        )
        KeyValueRow(
          key = stringResource(id = R.string.card_reader_version),
          value = reader.version,
          keyStyle = MaterialTheme.typography.body2,
        )
        Divider(color = ExtendedPodiumTheme.colors.divider)
        // Enabling depends only on enableUpdateButton, so the button stays tappable during an
        // update only if the caller keeps that flag true.
        TextButton(
          modifier =
            Modifier.padding(top = 16.dp, start = 8.dp, end = 0.dp, bottom = 0.dp).height(40.dp),
          enabled = state.enableUpdateButton,
          onClick = onUpdateClicked,
          content = {
            Text(
              text = if (state.isUpdating) {
                // The label checks isUpdating first, then enableUpdateButton, then falls back to
                // "up to date". A running update therefore wins even when an update is also
                // flagged as available, and updateProgress is passed as the string's format
                // argument.
                stringResource(id = R.string.card_reader_updating, state.updateProgress)
              } else if (state.enableUpdateButton) {
                stringResource(id = R.string.card_reader_update_available)
              } else {
                stringResource(id = R.string.card_reader_is_up_to_date)
              },
              style = MaterialTheme.typography.body2
            )
            if (state.isUpdating) {
              CircularProgressIndicator(
                modifier = Modifier.padding(start = 8.dp).size(16.dp),
                strokeWidth = 2.dp
              )
            }
          },
        )
        // The forget button is disabled whenever isUpdating is true.
        TextButton(
          modifier =
            Modifier.padding(top = 0.dp, start = 8.dp, end = 0.dp, bottom = 0.dp).height(40.dp),
          enabled = !state.isUpdating,
          onClick = { onDisconnectClicked.invoke() },
          content = {
            Text(
              text = stringResource(id = R.string.card_reader_forget_card_reader),
              style = MaterialTheme.typography.body2
            )
          },
        )
      }
    }
  }
}

/**
 * The when is exhaustive over the DeviceType enum, so any constant added to the library's enum
 * must get a branch here before the code compiles.
 */
private fun getDeviceName(deviceType: DeviceType): String {
  return when (deviceType) {
    DeviceType.CHIPPER_1X -> "Chipper 1X"
    DeviceType.CHIPPER_2X -> "Chipper 2X"
    DeviceType.STRIPE_M2 -> "Stripe M2"
    // This branch uses the running phone's Build.MANUFACTURER and Build.MODEL joined by a space,
    // instead of a fixed name.
    DeviceType.COTS_DEVICE -> "${Build.MANUFACTURER} ${Build.MODEL}"
    DeviceType.VERIFONE_P400 -> "Verifone P400"
    DeviceType.WISECUBE -> "WiseCube"
    DeviceType.WISEPAD_3 -> "WisePad 3"
    DeviceType.WISEPAD_3S -> "WisePad 3S"
    DeviceType.WISEPOS_E -> "Wisepos E"
    DeviceType.WISEPOS_E_DEVKIT -> "Wisepos E Devkit"
    DeviceType.ETNA -> "Etna"
    DeviceType.STRIPE_S700 -> "Stripe S700"
    DeviceType.STRIPE_S700_DEVKIT -> "Stripe S700 Devkit"
    DeviceType.UNKNOWN -> "Unknown"
  }
}

/**
 * Only reader is set, so the remaining state fields take their defaults from
 * CardReaderDetailViewState. hasUpdate is false, and the empty version gives a blank value in its
 * row.
 */
@Preview(device = "id:pixel_5", name = "Card Reader Screen")
@Composable
private fun CardReaderDetailScreenPreview() {
  val state =
    CardReaderDetailViewState(
      reader =
        StripeReader(
          serialNumber = "STRM2912838",
          name = "STRM2912838",
          device = DeviceType.STRIPE_M2,
          batteryLevel = 0.62f,
          version = "",
          hasUpdate = false
        )
    )
  AppTheme {
    CardReaderDetailScreen(
      state = state,
      onBackPressed = {},
      onUpdateClicked = {},
      onDisconnectClicked = {},
    )
  }
}

/**
 * Renders the same sample state as the light preview, with the night UI mode forcing the dark
 * theme.
 */
@Preview(
  device = "id:pixel_5",
  name = "Card Reader Screen (dark)",
  uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun CardReaderDetailScreenPreview_Dark() {
  val state =
    CardReaderDetailViewState(
      reader =
        StripeReader(
          serialNumber = "STRM2912838",
          name = "STRM2912838",
          device = DeviceType.STRIPE_M2,
          batteryLevel = 0.62f,
          version = "",
          hasUpdate = false
        )
    )
  AppTheme {
    CardReaderDetailScreen(
      state = state,
      onBackPressed = {},
      onUpdateClicked = {},
      onDisconnectClicked = {},
    )
  }
}
