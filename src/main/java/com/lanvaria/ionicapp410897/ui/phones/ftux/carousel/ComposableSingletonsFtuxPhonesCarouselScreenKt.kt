/*
 * Keeps one composable lambda that draws the get started label as 14 sp, medium-weight text in the
 * theme's black colour. Its RowScope receiver lets it be passed as the content of a row-based
 * button.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.carousel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * Holds the shared content of the carousel's "get started" button.
 */
internal object ComposableSingletonsFtuxPhonesCarouselScreenKt {
  @Suppress("UNCHECKED_CAST")
  internal val lambda_1: @Composable RowScope.() -> Unit = composableLambdaInstance(1107742053,
      false, @Composable fun RowScope.() {
    // The string resource is looked up first and then upper-cased, so each translation is
    // capitalised by Kotlin's locale-independent rules.
    Text(
      text = stringResource(R.string.get_started).uppercase(),
      color = ExtendedPodiumTheme.colors.black,
      fontSize = 14.sp,
      fontWeight = FontWeight.Medium
    )
  }) as @Composable RowScope.() -> Unit
}
