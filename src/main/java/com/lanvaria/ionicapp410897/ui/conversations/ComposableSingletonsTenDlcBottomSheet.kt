/*
 * Holds composable pieces for the 10DLC bottom sheet as values of one object, so each lambda is
 * created once and shared.
 */
package com.lanvaria.ionicapp410897.ui.conversations

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

/**
 * Shared composable lambdas used by the 10DLC bottom sheet.
 */
object `ComposableSingletons$TenDlcBottomSheetKt` {
  internal val lambda_1: @Composable () -> Unit = @Composable {
    // Close icon padded 10dp and tinted grey, with a null contentDescription so accessibility
    // services treat it as decorative.
    Icon(painter = painterResource(id = R.drawable.ic_close),
        contentDescription = null, modifier = Modifier.padding(10.dp),
        tint = PodiumColors.greyLight)
  }


  internal val lambda_2: @Composable RowScope.() -> Unit = @Composable {
    // Upper-cases the localized text at display time and needs a RowScope receiver to be invoked.
    Text(
        text = stringResource(R.string.register_your_business).uppercase(),
        color = PodiumDesignSystem.colors.surface.primary.navigationBackground)
  }


  internal val lambda_3: @Composable RowScope.() -> Unit = @Composable {
    // Follows the same upper-cased label pattern, but is coloured with MaterialTheme onBackground
    // instead of a design-system colour.
    Text(text = stringResource(R.string.learn_more_about_ten_dlc).uppercase(),
        color = MaterialTheme.colors.onBackground)
  }


  /**
   * Renders TenDlcBottomSheet with no-op callbacks, so close and continue clicks do nothing.
   */
  internal val lambda_4: @Composable () -> Unit = @Composable { TenDlcBottomSheet(onCloseClicked = {}, onContinueClicked = {}) }
}
