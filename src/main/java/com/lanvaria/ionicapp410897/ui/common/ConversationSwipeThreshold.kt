/*
 * Supplies the swipe-to-dismiss threshold as a fixed fraction, whatever the direction.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.material.DismissDirection
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig

object ConversationSwipeThreshold : (
  DismissDirection
) -> ThresholdConfig {
  override fun invoke(p1: DismissDirection): ThresholdConfig {
    // The direction is ignored, so both directions use a 0.1 fractional threshold.
    return FractionalThreshold(0.1f)
  }
}
