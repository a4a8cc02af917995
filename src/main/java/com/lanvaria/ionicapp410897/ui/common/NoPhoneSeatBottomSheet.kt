/*
 * Shows a bottom-sheet body telling the user they have no phone seat. A "got it" button only
 * dismisses the sheet, and a text button dismisses it and then hands control to the caller's
 * personal-phone callback. Dismissal goes through the supplied ModalBottomSheetState, whose hide
 * is a suspend call, so each click launches it in a coroutine scoped to this composition. A null
 * sheet state makes dismissal a no-op, which the previews rely on.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import kotlinx.coroutines.launch

@Composable
fun NoPhoneSeatBottomSheet(onClickCallFromPersonal: () -> Unit, sheetState: ModalBottomSheetState?) {
  // The remembered scope is tied to this composition, so a hide that is still running is cancelled
  // if this content leaves the composition.
  val scope = rememberCoroutineScope()
  Column(
    modifier = Modifier
      .background(MaterialTheme.colors.background)
      .fillMaxWidth()
      .padding(20.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Text(
      text = stringResource(R.string.you_dont_have_a_phone_seat),
      color = MaterialTheme.colors.onSurface,
      style = MaterialTheme.typography.h6
    )
    Text(
      modifier = Modifier.padding(top = 16.dp),
      text = stringResource(R.string.without_a_phone_seat_you),
      color = ExtendedPodiumTheme.colors.body2Light,
      style = MaterialTheme.typography.body2
    )
    PrimaryActionButton(
      modifier = Modifier.padding(top = 24.dp),
      text = stringResource(R.string.got_it),
      textColor = MaterialTheme.colors.onBackground,
      color = MaterialTheme.colors.background,
      onClick = {
        scope.launch {
          sheetState?.hide()
        }
      },
    )
    TextButton(
      onClick = {
        scope.launch {
          // launch returns at once, so the callback below runs while the hide animation is just
          // starting, not after it finishes.
          sheetState?.hide()
        }
        onClickCallFromPersonal()
      },
      modifier = Modifier.fillMaxWidth()
    ) {
      Text(text = "Instead, I'd like to call from my personal phone")
    }
  }
}

@Preview()
@Composable
fun NoPhoneSeatBottomSheetPreviewDark() {
  AppTheme {
    // A null sheet state lets the preview render without a host sheet, so clicks there dismiss
    // nothing.
    NoPhoneSeatBottomSheet(
      onClickCallFromPersonal = {},
      sheetState = null
    )
  }
}

@Preview
@Composable
fun NoPhoneSeatBottomSheetPreview() {
  AppTheme {
    NoPhoneSeatBottomSheet(
      onClickCallFromPersonal = {},
      sheetState = null
    )
  }
}
