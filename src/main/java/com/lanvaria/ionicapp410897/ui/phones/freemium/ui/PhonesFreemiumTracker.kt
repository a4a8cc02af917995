/*
 * Shows a card that compares minutes used with a limit, with a text row, a "learn more" button, a
 * progress bar and, when usage is full, a promo row. The bar's fill comes from a remembered
 * Animatable. When animation is requested, a LaunchedEffect keyed on the used count moves the fill
 * to used/limit and then calls onAnimationFinished. barColor picks the bar colour from the
 * animated fill, and animateColorAsState crossfades it, so the colour changes band by band as the
 * bar grows.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ui

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors

/**
 * The caller owns both callbacks, and onAnimationFinished fires only when animateUsageState is
 * true and a fill animation runs to its end.
 */
@Composable
fun PhonesFreemiumTracker(
    modifier: Modifier = Modifier,
    used: Int,
    limit: Int,
    animateUsageState: Boolean = false,
    onLearnMoreClicked: () -> Unit,
    onAnimationFinished: () -> Unit,
) {
    // animateContentSize smooths the card's height change when the promo row replaces the 16dp
    // spacer partway through the fill.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(color = ExtendedPodiumTheme.colors.searchBarBackground)
            .animateContentSize(), // applies to changes done where a part of the UI gets bigger or smaller
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // n of n minutes used and "learn more" button
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 0.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With used 42 and limit 100, the text reads 42, the "of" string, 100, then the
            // "minutes used" string, and only the two numbers are bold.
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)){
                        append(used.toString())
                    }
                    append(" ${stringResource(R.string.of)} ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)){
                        append(limit.toString())
                    }
                    append(" ${stringResource(R.string.minutes_used)}")
                },
                style = MaterialTheme.typography.body2,
            )
            TextButton(
                onClick = onLearnMoreClicked,
                content = {
                    Text(
                        text = stringResource(R.string.learn_more),
                        color = ExtendedPodiumTheme.colors.actionCommon
                    )
                }
            )
        }

        // progress bar
        val portionUsed = used.toFloat() / limit
        /* the bar is only animated when animateUsageState is set: it then starts from 0 and animates to the
           used portion whenever 'used' changes, otherwise it is shown at the used portion without animation */
        val animatedProgress = remember { Animatable(initialValue = if (animateUsageState) 0f else portionUsed) }
        // Reading animatedProgress.value here recomputes the target colour on every frame, so once
        // the fill passes 0.45 the target switches from green to gold and the colour crossfades
        // instead of snapping.
        val progressColor = animateColorAsState(targetValue = barColor(animatedProgress.value))
        // Keyed on used, so a new count cancels any running animation and starts a fresh one from
        // the current fill. A cancelled animateTo throws CancellationException, so
        // onAnimationFinished is not reached in that case.
        LaunchedEffect(key1 = used) {
            if (animateUsageState) {
                // Suspends through the 200 ms delay and the 2000 ms tween, and the easing slows
                // the fill as it nears portionUsed.
                animatedProgress.animateTo(
                    targetValue = portionUsed,
                    animationSpec = tween(
                        durationMillis = 2000,
                        delayMillis = 200,
                        easing = LinearOutSlowInEasing
                    )
                )
                onAnimationFinished()
            }
        }
        // Both bars are stacked at TopStart, so the coloured fill covers the track from the left
        // edge, sized by fillMaxWidth(animatedProgress.value) as a fraction of the track width.
        Box(
            modifier = Modifier.padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // background part of the progress bar
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(ExtendedPodiumTheme.colors.bottomSheetDivider)
            )
            // actual progress bar
            Box(
                modifier = Modifier
                    .fillMaxWidth(animatedProgress.value)
                    .height(8.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(progressColor.value)
            )
        }
        // promo shown if the usage is (nearly) 100%
        if (portionUsed > 0.99f && animatedProgress.value > 0.5f) {
            // Reached only when usage is above 0.99 of the limit and the fill is past half the
            // width, so with 100 of 100 used and animation on, the promo appears once the bar
            // passes its midpoint.
            Row(
                modifier = Modifier.padding(16.dp, 12.dp, 16.dp, 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                ) {
                // A null contentDescription marks the stars icon as decorative, so accessibility
                // services skip it.
                Image(
                    modifier = Modifier.padding(end = 8.dp),
                    painter = painterResource(R.drawable.ic_stars),
                    contentDescription = null,
                )
                Text(text = stringResource(R.string.keep_calling_customers_with_podium_phones),
                    color = ExtendedPodiumTheme.colors.body2Light,
                    fontSize = 14.sp)
            }
        } else {
            // Keeps a 16dp bottom margin under the bar when the promo row, which brings its own
            // bottom padding, is absent.
            Spacer(modifier = Modifier.height(16.dp))
        }

    }
}

/**
 * The branches are checked from top to bottom, so each bound is the upper end of its band: 0.3
 * gives green, 0.5 gold, 0.8 orange, and anything above 0.99, such as 1.0, gives red.
 */
private fun barColor(portionUsed: Float) =  when {
    portionUsed <= 0.45f -> {
        PodiumColors.greenBase
    }
    portionUsed <= 0.65f -> {
        PodiumColors.goldBase
    }
    portionUsed <= 0.99f -> {
        PodiumColors.orangeBase
    }
    else -> {
        PodiumColors.redBase
    }
}

/**
 * Renders one preview for each value from MinutesUsedProvider against a limit of 100.
 * animateUsageState keeps its false default, so the bar is drawn at its final fill.
 */
@Preview
@Composable
fun PreviewPhonesFreemiumTracker(
    @PreviewParameter(MinutesUsedProvider::class) minutesUsed: Int
) {
    AppTheme {
        Surface {
            PhonesFreemiumTracker(
                used = minutesUsed,
                limit = 100,
                onLearnMoreClicked = {},
                onAnimationFinished = {},
            )
        }
    }
}

/**
 * Shows the same card as the light preview, but in night mode with a background, so the theme's
 * dark colours can be checked.
 */
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun PreviewPhonesFreemiumTracker_Dark(
    @PreviewParameter(MinutesUsedProvider::class) minutesUsed: Int
) {
    AppTheme {
        Surface {
            PhonesFreemiumTracker(
                used = minutesUsed,
                limit = 100,
                onLearnMoreClicked = {},
                onAnimationFinished = {},
            )
        }
    }
}
