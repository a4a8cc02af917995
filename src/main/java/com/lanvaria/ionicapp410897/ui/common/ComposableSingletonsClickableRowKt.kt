/*
 * Builds a sample clickable row from fixed composable lambdas. A body2 title and a 20 dp chevron
 * are passed as RowScope slots to ClickableRow with an empty click handler, and a Surface lambda
 * wraps the result. lambda_5 to lambda_8 repeat lambda_1 to lambda_4.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

object ComposableSingletonsClickableRowKt {
  internal val lambda_1: @Composable RowScope.() -> Unit = {
      Text("Title", style = MaterialTheme.typography.body2)
  }

  /**
   * Trailing chevron slot, fixed at 20 dp and tinted podiumBodyGray; its null content description
   * keeps it out of accessibility.
   */
  internal val lambda_2: @Composable RowScope.() -> Unit = {
      Icon(
          painterResource(R.drawable.ic_chevron_right),
          null,
          Modifier.size(20.dp),
          ExtendedPodiumTheme.colors.podiumBodyGray
      )
  }

  // Row with a title and a chevron, clicking does nothing
  internal val lambda_3: @Composable () -> Unit = {
      ClickableRow(lambda_1, lambda_2) {}
  }

  /**
   * Wraps the row in a Surface so the row gets the Material surface background and content color.
   */
  internal val lambda_4: @Composable () -> Unit = {
      Surface(content = lambda_3)
  }

  internal val lambda_5: @Composable RowScope.() -> Unit = {
      Text("Title", style = MaterialTheme.typography.body2)
  }

  internal val lambda_6: @Composable RowScope.() -> Unit = {
      Icon(
          painterResource(R.drawable.ic_chevron_right),
          null,
          Modifier.size(20.dp),
          ExtendedPodiumTheme.colors.podiumBodyGray
      )
  }

  /**
   * Builds the same row as lambda_3, but from lambda_5 and lambda_6.
   */
  internal val lambda_7: @Composable () -> Unit = {
      ClickableRow(lambda_5, lambda_6) {}
  }

  internal val lambda_8: @Composable () -> Unit = {
      Surface(content = lambda_7)
  }
}
