/*
 * Holds three composable lambdas as shared single values for the update-contact screen: a save
 * button label, a close icon and a check icon, each styled from the current MaterialTheme.
 */
package com.lanvaria.ionicapp410897.ui.contacts.updateContact

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import java.util.Locale

internal object ComposableSingletonsUpdateContactScreenKt {
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    val textStringResource = stringResource(R.string.save).uppercase(Locale.ROOT)
    Text(
      text = textStringResource,
      style = MaterialTheme.typography.button,
    )
  }

  internal val lambda_2: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_close),
      contentDescription = null,
      tint = MaterialTheme.colors.onBackground,
    )
  }

  internal val lambda_3: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_check),
      contentDescription = null,
      tint = MaterialTheme.colors.onBackground,
    )
  }
}
