/*
 * Draws an active-call avatar with two expanding, fading rounded squares behind it and a small
 * green call badge near its lower-right corner. ActiveCallWidget gets a color pair from
 * Utils.getAvatarColors and passes it to two Ripple calls and the private Avatar. It then adds the
 * badge last, and since later Box children draw on top, the order is ripples, then avatar, then
 * badge. Each Ripple runs its own infinite transition, and Avatar chooses between an anonymous
 * image, initials or an image for a null name.
 */
package com.lanvaria.ionicapp410897.ui.phones.widget

import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.LargeFirstInitialStyle
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.utils.Utils
import com.lanvaria.ionicapp410897.utils.looksLikeAnonymousCaller

@Composable
fun ActiveCallWidget(
    fullName: String?,
    containerSize: Dp,
    widgetSize: Dp,
    onClick: (() -> Unit)? = null,
) {
    // Offsets the badge from the container center. With widgetSize 80dp, the offset is 40 − 8 =
    // 32dp to the right and down, which puts the badge near the avatar's lower-right corner.
    val rippleRadius = widgetSize / 2 - 8.dp

    // The avatar tile below always keeps bgColor; only the ripples switch to gray.
    val (bgColor, textColor) = Utils.getAvatarColors(fullName)
    // Anonymous callers get a neutral gray ripple
    val backGroundColor = if (fullName.looksLikeAnonymousCaller()) Color(0xFF788290) else bgColor

    Box(
        modifier = Modifier.size(containerSize),
        contentAlignment = Alignment.Center
    ) {

        // Both ripples start at 0.8 × widgetSize, which is smaller than the avatar, so they come
        // into view only as they grow. For 80dp this one grows from 64 to 88dp and the next from
        // 64 to 104dp. Over the same 3000 ms, the second one therefore expands faster and reaches
        // further.
        Ripple(
            initialSize = 0.8f * widgetSize,
            finalSize = 1.1f * widgetSize,
            initialRadius = 16.dp,
            initialAlpha = 0.6f,
            duration = 3000,
            color = backGroundColor
        )

        Ripple(
            initialSize = 0.8f * widgetSize,
            finalSize = 1.3f * widgetSize,
            initialRadius = 16.dp,
            initialAlpha = 0.4f,
            duration = 3000,
            color = backGroundColor
        )

        Avatar(
            fullName = fullName,
            size = widgetSize,
            onClick = onClick,
            backgroundColor = bgColor,
            textColor = textColor
        )

        // This box is declared after the avatar, so the badge draws over the avatar's corner.
        Box(
            modifier = Modifier
                .offset(x = rippleRadius, y = rippleRadius),
            contentAlignment = Alignment.TopStart
        ) {
            // The border uses the theme background color to draw a ring that separates the badge
            // from the avatar. The clip and green background then fill the inside of that ring.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(24.dp)
                    .border(
                        width = 2.dp,
                        color = MaterialTheme.colors.background,
                        shape = CircleShape
                    )
                    .clip(CircleShape)
                    .background(PodiumColors.greenDark),
                contentAlignment = Alignment.TopStart) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_call_filled),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(5.dp),
                    tint = Color.White
                )
            }

        }
    }
}

/**
 * Animates one square that grows from initialSize to finalSize while its alpha falls from
 * initialAlpha to 0 and its corner radius grows by a factor of 1.4 (16dp becomes 22.4dp). All
 * three values share the same duration and EaseOut curve, so they stay in step. RepeatMode.Restart
 * snaps all three back to their start values when each cycle ends.
 */
@Composable
fun Ripple(
    initialSize: Dp,
    finalSize: Dp,
    initialRadius: Dp,
    initialAlpha: Float,
    duration: Int,
    color: Color
) {
    val infiniteTransition = rememberInfiniteTransition()

    val size = infiniteTransition.animateValue(
        initialValue = initialSize,
        targetValue = finalSize,
        typeConverter = Dp.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(duration, easing = EaseOut),
            repeatMode = RepeatMode.Restart
        )
    )

    val alpha = infiniteTransition.animateFloat(
        initialValue = initialAlpha,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(duration, easing = EaseOut),
            repeatMode = RepeatMode.Restart
        )
    )

    val radius = infiniteTransition.animateValue(
        initialValue = initialRadius,
        targetValue = initialRadius * 1.4f,
        typeConverter = Dp.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(duration, easing = EaseOut),
            repeatMode = RepeatMode.Restart
        )
    )

    // Reading each .value here recomposes the box on every animation frame.
    Box(
        modifier = Modifier
            .size(size.value)
            .clip(RoundedCornerShape(radius.value))
            .background(color.copy(alpha = alpha.value))
    )
}


/**
 * Draws the rounded tile with the caller's colors and makes it clickable only when onClick is
 * given. Its content depends on the name: anonymous-looking names get a light or dark image
 * matching the system theme, other names get their initials, and a null name gets an image.
 */
@Composable
private fun Avatar(
    fullName: String?,
    size: Dp,
    onClick: (() -> Unit)?,
    backgroundColor: Color,
    textColor: Color
) {
    // Padding comes after size, so the visible tile is 8dp smaller than size. Shadow comes before
    // clip so that the clip does not cut off the shadow.
    var avatarModifier = Modifier
        .size(size)
        .padding(4.dp)
        .shadow(4.dp, RoundedCornerShape(16.dp))
        .clip(RoundedCornerShape(16.dp))
        .background(backgroundColor)

    // Because it is chained after clip, the click ripple stays inside the rounded tile.
    if (onClick != null) {
        avatarModifier = avatarModifier.then(Modifier.clickable { onClick() })
    }

    Box(
        modifier = avatarModifier,
        contentAlignment = Alignment.Center
    ) {
        if (fullName != null) {
            if (fullName.looksLikeAnonymousCaller()) {
                val avatarResId = if (isSystemInDarkTheme()) R.drawable.dark_mode_anonymous_avatar
                else R.drawable.light_mode_anonymous_avatar
                Image(
                    painter = painterResource(id = avatarResId),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                Text(
                    text = Utils.getInitials(fullName),
                    color = textColor,
                    style = LargeFirstInitialStyle,
                    textAlign = TextAlign.Center
                )
            }
        } else {
            // The image id for a null name comes from Utils.getAvatarResId.
            val emptyAvatarId = Utils.getAvatarResId("")
            Image(
                painter = painterResource(id = emptyAvatarId),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewActiveCallWidget() {
    // AppTheme supplies the MaterialTheme background color that the badge border reads.
    AppTheme {
        ActiveCallWidget(
            fullName = "Jane Doe",
            containerSize = 120.dp,
            widgetSize = 80.dp,
            onClick = {}
        )
    }
}
