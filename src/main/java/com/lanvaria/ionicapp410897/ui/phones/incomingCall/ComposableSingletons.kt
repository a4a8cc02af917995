/*
 * Holds shared composable lambdas for an incoming call screen. Two of them animate the header's
 * title and subtitle text, and four of them build the screen with fixed sample data. Each content
 * lambda receives the Scaffold's PaddingValues and applies them as padding around
 * IncomingCallScreen. The parameterless lambdas pass those content lambdas to Scaffold, so
 * lambda-4 renders lambda-3 and lambda-6 renders lambda-5. As members of an object, these values
 * are created once and reused wherever they are referenced.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

/**
 * The title and subtitle renderers both use 4.dp of top padding, so the two header lines keep the
 * same spacing from whatever sits above them. The title is white h5 text in medium weight. The
 * subtitle is caption text in the design system's secondary body color.
 */
@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$IncomingCallScreenKt` {
    // Animated title text of the incoming call header
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-1`: @Composable AnimatedContentScope.(String) -> Unit =
        { title ->
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = title,
                color = Color.White,
                style = MaterialTheme.typography.h5,
                fontWeight = FontWeight.Medium,
            )
        }

    // Animated subtitle text of the incoming call header
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-2`: @Composable AnimatedContentScope.(String) -> Unit =
        { subtitle ->
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = subtitle,
                color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                style = MaterialTheme.typography.caption,
            )
        }

    /**
     * Builds the model with a null first argument, a fixed number, and false as its third
     * argument. All seven callbacks are empty, so swiping or pressing any button changes nothing
     * here.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-3`: @Composable (PaddingValues) -> Unit =
        { paddingValues ->
            IncomingCallScreen(
                modifier =
                Modifier.padding(
                    paddingValues,
                ),
                phoneContent =
                IncomingCallModel(
                    null,
                    "+1 (888) 888-8888",
                    false,
                    title = "Anonymous Caller",
                ),
                onSwipeAction = {},
                onMute = {},
                onEndCall = {},
                onText = {},
                onTranscript = {},
                onAnswerCall = {},
                onUnblock = {},
            )
        }

    /**
     * Scaffold supplies the PaddingValues that lambda-3 applies. With no bars given, that padding
     * may be zero.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-4`: @Composable () -> Unit =
        {
            Scaffold(
                content = `lambda-3`,
            )
        }

    // Same preview content as lambda-3, with the caller blocked
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-5`: @Composable (PaddingValues) -> Unit =
        { paddingValues ->
            IncomingCallScreen(
                modifier =
                Modifier.padding(
                    paddingValues,
                ),
                phoneContent =
                IncomingCallModel(
                    null,
                    "+1 (888) 888-8888",
                    true,
                    title = "Anonymous Caller",
                ),
                onSwipeAction = {},
                onMute = {},
                onEndCall = {},
                onText = {},
                onTranscript = {},
                onAnswerCall = {},
                onUnblock = {},
            )
        }

    /**
     * Wraps lambda-5 in a Scaffold the same way lambda-4 wraps lambda-3, so the two renderings
     * differ only in the model's third argument.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-6`: @Composable () -> Unit =
        {
            Scaffold(
                content = `lambda-5`,
            )
        }
}
