/*
 * Holds one shared composable lambda that draws the full-name label text in the theme's body gray
 * color.
 */
package com.lanvaria.ionicapp410897.ui.contacts.contactTextField

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

internal object ComposableSingletonsContactTextFieldsKt {
  /**
   * Created once with the object, so each reference gets the same lambda instance.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.full_name), color = ExtendedPodiumTheme.colors.podiumBodyGray,)
  }
}
