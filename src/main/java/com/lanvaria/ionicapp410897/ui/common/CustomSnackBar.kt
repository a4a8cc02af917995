/*
 * Renders a Material snackbar that shows one message, with background and text colors that callers
 * may override.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

@Composable
fun CustomSnackBar(
  message: String,
  containerColor: Color = Color(0xFF12151A),
  textColor: Color = Color(0xFFFFFFFF),
) {
  // Only the background color is set on Snackbar; the text color is applied to the Text inside it.
  Snackbar(
    backgroundColor = containerColor,
  ) {
    // Places the message at the start and top of the snackbar's content area.
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {
      Text(text = message, color = textColor)
    }
  }
}
