/*
 * FeedbackButton draws a flat, pill-shaped button whose background, text color, outline and text
 * weight all switch on isSelected. It holds no state of its own, so the caller keeps the selection
 * and passes onClick to change it. The preview renders both states stacked.
 */
package com.lanvaria.ionicapp410897.dailyfollowupsurvey.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

/**
 * Pressing the button only calls onClick, so its look changes only when the caller passes a new
 * isSelected.
 */
@Composable
fun FeedbackButton(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean = false,
    onClick: () -> Unit,
) {
    // Selected uses a fixed color literal; unselected takes the design system's container
    // background.
    val backgroundColor =
        if (isSelected) Color(0XB2B0C6FF) else PodiumDesignSystem.colors.surface.primary.containerBackground
    val textColor =
        if (isSelected) PodiumColors.blueDark else PodiumDesignSystem.colors.text.primary.textHeader
    // With a null border the unselected button has no outline; when selected, the 1dp outline
    // matches the blueDark text.
    val border = if (isSelected) BorderStroke(1.dp, PodiumColors.blueDark) else null
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp
        ),
        shape = RoundedCornerShape(100.dp),
        border = border,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = textColor
        )
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 8.dp),
            fontSize = 14.sp,
            fontWeight = if (isSelected) FontWeight(500) else FontWeight(400),
            textAlign = TextAlign.Center,
        )
    }
}

@Preview("Default")
@Composable
private fun FeedbackButtonPreview() {
    AppTheme {
        // Both buttons use no-op clicks, so tapping them in the preview changes nothing.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            FeedbackButton(text = "Let's talk", onClick = {})
            FeedbackButton(text = "Let's talk", onClick = {}, isSelected = true)
        }
    }
}
