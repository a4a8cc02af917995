package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * Icon-only outlined button, 48dp tall. When isSelected is true, the background becomes the
 * high-contrast theme color.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    semanticText: String,
    isSelected: Boolean = false
) {
    val shape = RoundedCornerShape(4.dp)
    OutlinedButton(
        onClick = onClick, modifier = modifier
            .height(48.dp)
            .padding(horizontal = 4.dp)
            .semantics {
                // This is the only accessible label on an icon-only button, so an empty
                // semanticText leaves it unlabeled.
                contentDescription = semanticText
            },
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = if (isSelected) ExtendedPodiumTheme.colors.highContrastAlpha
            else MaterialTheme.colors.background,
        )
    ) {
        // Description is null because the button's semantics already carry semanticText, so a
        // second label on the icon would be read out twice.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colors.onSurface
        )
    }
}
