/*
 * Draws one full-width, tappable action row for a bottom sheet: a leading icon and a text label,
 * coloured from the sheet-and-modal text palette. The isDanger flag switches both to the error
 * colour.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import com.lanvaria.ionicapp410897.ui.theme.ThemePreviews

/**
 * With only text, icon and onClick passed, the row uses the body-primary colour and an empty
 * semanticText.
 */
@Composable
fun BottomSheetAction(
  text: String,
  icon: Painter,
  onClick: () -> Unit,
  isDanger: Boolean = false,
  semanticText: String = "",
) {
  val bodyPrimary = PodiumDesignSystem.colors.text.sheetAndModals.textBodyPrimary
  val textError = PodiumDesignSystem.colors.text.sheetAndModals.textError

  // Icon and text always share one colour: body primary normally, error colour when isDanger is
  // true.
  val iconColor = if (!isDanger) bodyPrimary else textError
  val textColor = if (!isDanger) bodyPrimary else textError
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .clickable {
        onClick()
      }
  ) {
    // The 12.dp top spacer, the 24.dp icon and the 12.dp bottom spacer make the row at least 48.dp
    // tall (12 + 24 + 12), or taller if the text needs more height.
    Spacer(modifier = Modifier.height(12.dp))
    Row {
      // The accessibility label sits on this leading spacer because the icon has none; it carries
      // whatever the caller passes as semanticText.
      Spacer(modifier = Modifier
        .width(16.dp)
        .semantics {
          contentDescription = semanticText
        })
      // A null contentDescription gives the icon no accessibility label of its own.
      Icon(
        painter = icon,
        contentDescription = null,
        modifier = Modifier
          .size(24.dp)
          .align(Alignment.CenterVertically),
        tint = iconColor
      )
      // The 16.dp lead, 24.dp icon and 8.dp gap place the text 48.dp from the left edge.
      Spacer(modifier = Modifier.width(8.dp))
      Text(
        text = text,
        modifier = Modifier.align(Alignment.CenterVertically),
        color = textColor,
        style = TextStyle(
          fontSize = 14.sp,
          fontWeight = FontWeight.Normal,
          letterSpacing = 0.1.sp
        )
      )
    }
    Spacer(modifier = Modifier.height(12.dp))
  }
}


@ThemePreviews
@Composable
fun BottomSheetActionPreview() {
  AppTheme {
    // isDanger and semanticText are left at their defaults here.
    BottomSheetAction(
      text = "Mute Conversation",
      icon = painterResource(R.drawable.volume_up_icon),
      onClick = {}
    )
  }
}
