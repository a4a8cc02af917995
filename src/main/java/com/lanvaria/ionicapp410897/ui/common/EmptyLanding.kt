/*
 * Draws a centered placeholder screen: a graphic, a title, a centered body text and any content
 * the caller adds, stacked in one column. The Box fills whatever space the caller's modifier
 * allows and centers the column both ways, so the group sits in the middle however little it
 * holds.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun EmptyLandingBody(
    icon: Painter,
    title: String,
    body: String,
    modifier: Modifier = Modifier,
    hasImage: Boolean = false,
    extraLayout: @Composable ColumnScope.() -> Unit = {}
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // hasImage picks how the painter is drawn: untinted at 96dp as an Image, or as a 32dp
            // Icon tinted onBackground. Both have a null content description, so only the texts
            // carry meaning for accessibility.
            if (hasImage) {
                Image(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(96.dp)
                )
            } else {
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = MaterialTheme.colors.onBackground
                )
            }
            // The 24dp gap separates the graphic from the title, and the 8dp gap below the title
            // sets the body closer to it.
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = title,
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.subtitle1
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The 40dp horizontal padding narrows the body so longer text wraps within the screen
            // and each line stays centered. Its color comes from the extended theme rather than
            // MaterialTheme.
            Text(
                text = body,
                modifier = Modifier.padding(horizontal = 40.dp),
                style = MaterialTheme.typography.body2,
                lineHeight = 20.sp,
                color = ExtendedPodiumTheme.colors.podiumBodyGray,
                textAlign = TextAlign.Center
            )
            // extraLayout runs in the Column's scope, so what it emits is placed below the body
            // and centered horizontally. The default emits nothing.
            extraLayout()
        }
    }
}
