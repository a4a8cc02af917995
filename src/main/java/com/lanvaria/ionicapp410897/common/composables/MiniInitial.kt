/*
 * Draws a 14 dp rounded square filled with the name's avatar background colour. Inside it, the
 * first character of the name's initials appears at 8 sp in the paired foreground colour.
 */
package com.lanvaria.ionicapp410897.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.ui.theme.contactInitialsStyle
import com.lanvaria.ionicapp410897.utils.Utils

@Composable
fun MiniInitial(
  fullName: String,
  modifier: Modifier = Modifier,
  cornerRadius: Dp = 2.dp,
) {
  // The pair's first value fills the square and its second value colours the letter, so both
  // always come from the same name.
  val colorPair = Utils.getAvatarColors(fullName)

  Box(
    modifier =
      modifier
        .clip(RoundedCornerShape(cornerRadius))
        .size(14.dp)
        .background(color = colorPair.first, shape = RoundedCornerShape(cornerRadius)),
    contentAlignment = Alignment.Center,
  ) {
    // getInitials must return a non-empty string here, because first() throws on an empty one.
    Text(
      text = Utils.getInitials(fullName).first().toString(),
      modifier = Modifier.align(Alignment.Center),
      color = colorPair.second,
      style =
        contactInitialsStyle.copy(
          fontSize = 8.sp,
          lineHeight = 8.sp,
        ),
    )
  }
}
