/*
 * Holds composable lambdas as fixed values, grouped into one object per freemium dialog content: a
 * close-button label, a product image that follows the system theme, and calls that render each
 * content composable with fixed arguments and empty callbacks. Each Surface lambda passes another
 * field of the same object as its content, so those fields are composed together.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import java.util.Locale

/**
 * The label is upper-cased with Locale.ROOT, so the casing does not change with the device
 * language.
 */
object `ComposableSingletons$PhonesFreemiumLearnMoreContentKt` {
  // Close button label
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.close).uppercase(Locale.ROOT),
      color = ExtendedPodiumTheme.colors.surface
    )
  }

  /**
   * Passes three feature strings and an empty callback; lambda_4 repeats this call, and lambda_3
   * and lambda_5 wrap each one in a Surface.
   */
  internal val lambda_2: @Composable () -> Unit = {
    PhonesFreemiumLearnMoreContent(arrayOf("Feature A", "Feature B", "Feature C"), {})
  }

  internal val lambda_3: @Composable () -> Unit = {
    Surface(content = lambda_2)
  }

  internal val lambda_4: @Composable () -> Unit = {
    PhonesFreemiumLearnMoreContent(arrayOf("Feature A", "Feature B", "Feature C"), {})
  }

  internal val lambda_5: @Composable () -> Unit = {
    Surface(content = lambda_4)
  }
}

/**
 * isSystemInDarkTheme is read during composition, so the image switches when the system theme
 * changes. FillWidth keeps the aspect ratio at full width, and the null description leaves the
 * image out of accessibility.
 */
object `ComposableSingletons$PhonesFreemiumLimitHitContentKt` {
  // Product examples image, picked by the system theme
  internal val lambda_1: @Composable ColumnScope.() -> Unit = {
    Image(
      painter = painterResource(
        if (isSystemInDarkTheme()) R.drawable.freemium_product_examples_dark
        else R.drawable.freemium_product_examples_light
      ),
      contentDescription = null,
      modifier = Modifier.fillMaxWidth(),
      contentScale = ContentScale.FillWidth
    )
  }

  internal val lambda_2: @Composable () -> Unit = {
    PhonesFreemiumLimitHitContent({}, {})
  }

  internal val lambda_3: @Composable () -> Unit = {
    Surface(content = lambda_2)
  }

  internal val lambda_4: @Composable () -> Unit = {
    PhonesFreemiumLimitHitContent({}, {})
  }

  internal val lambda_5: @Composable () -> Unit = {
    Surface(content = lambda_4)
  }
}

object `ComposableSingletons$PhonesFreemiumThanksContentKt` {
  /**
   * Both content calls pass 60 and two empty callbacks, so the two Surface lambdas render the same
   * result.
   */
  internal val lambda_1: @Composable () -> Unit = {
    PhonesFreemiumThanksContent(60, {}, {})
  }

  internal val lambda_2: @Composable () -> Unit = {
    Surface(content = lambda_1)
  }

  internal val lambda_3: @Composable () -> Unit = {
    PhonesFreemiumThanksContent(60, {}, {})
  }

  internal val lambda_4: @Composable () -> Unit = {
    Surface(content = lambda_3)
  }
}
