/*
 * Holds four prebuilt composable lambdas for the phone extension screen: two identical close icons
 * tinted light grey, and two black uppercase labels reading "continue" and "try again". The label
 * lambdas take a RowScope receiver, so they can only be placed where row content is expected.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.extension

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import java.util.Locale

object `ComposableSingletons$FtuxPhonesExtensionScreenKt` {
  /**
   * A null content description gives the icon no spoken label for accessibility services.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null, tint =
        ExtendedPodiumTheme.colors.greyLight)
  }

  /**
   * Uppercasing with Locale.ROOT gives the same result whatever the device language, avoiding
   * locale-specific case rules.
   */
  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.continue_text).uppercase(Locale.ROOT),
        color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Medium)
  }

  internal val lambda_3: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null, tint =
        ExtendedPodiumTheme.colors.greyLight)
  }

  /**
   * Same styling as lambda_2; only the string resource differs.
   */
  internal val lambda_4: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.try_again).uppercase(Locale.ROOT),
        color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Medium)
  }
}
