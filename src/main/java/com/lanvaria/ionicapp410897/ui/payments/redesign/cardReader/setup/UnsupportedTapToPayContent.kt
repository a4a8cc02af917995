/*
 * Builds the unsupported-device screen as content of a ConstraintLayout scope: an illustration, a
 * title, a description with a tappable link, and a full-width button. The image, title and
 * description chain downward from the parent top, and the button is anchored to the parent bottom.
 * Each composition flags the trackers, clears the scope, and recreates the references and
 * constraints. A SideEffect then passes the finished constraints to ConstraintSetUpdater.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import kotlinx.coroutines.channels.Channel

@Composable
internal fun UnsupportedTapToPayContent(
    contentTracker: MutableState<Unit?>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<ConstraintSet>,
    start: MutableState<ConstraintSet?>,
    end: MutableState<ConstraintSet?>,
    gotItClicked: () -> Unit,
) {
    with(scope) {
        // Writing Unit records that content has composed; after the first write, the value stays
        // the same.
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content; any other value is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope before createRefs lets each composition rebuild its references and
        // constraints instead of adding to the previous ones.
        scope.reset()

        val (img, title, description, button) = createRefs()

        Image(
            painter = if (isSystemInDarkTheme()) {
                painterResource(R.drawable.img_unsupported_device_dark)
            } else {
                painterResource(R.drawable.img_unsupported_device_light)
            },
            contentDescription = null,
            modifier = Modifier.constrainAs(img, ImageConstraints),
        )

        Text(
            text = stringResource(R.string.tap_to_pay_unsupported_title),
            modifier = Modifier.constrainAs(title, remember(img) { TitleConstraints(img) }),
            style = TextStyle(
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.36.sp,
                textAlign = TextAlign.Center,
                lineHeight = 34.sp
            )
        )

        // Held in its own value because LinkClickHandler searches the built text for exactly this
        // string.
        val description2 = stringResource(R.string.tap_to_pay_unsupported_description2)
        val descriptionText = buildAnnotatedString {
            withStyle(style = SpanStyle(color = ExtendedPodiumTheme.colors.invertedBackground)) {
                append(stringResource(R.string.tap_to_pay_unsupported_description1))
            }

            withStyle(style = SpanStyle(color = ExtendedPodiumTheme.colors.blueText)) {
                // The leading space is outside the searched text, so a click on the space itself
                // does not open the page.
                append(" $description2")
            }

            withStyle(style = SpanStyle(color = ExtendedPodiumTheme.colors.invertedBackground)) {
                append(stringResource(R.string.tap_to_pay_unsupported_description3))
            }
        }

        val uriHandler = LocalUriHandler.current

        ClickableText(
            modifier = Modifier.constrainAs(description, remember(title) { DescriptionConstraints(title) }),
            text = descriptionText,
            style = MaterialTheme.typography.body2.copy(textAlign = TextAlign.Center),
            onClick = LinkClickHandler(descriptionText, description2, uriHandler)
        )

        Button(
            onClick = gotItClicked,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(button, ButtonConstraints)
        ) {
            Text(stringResource(R.string.tap_to_pay_unsupported_go_it))
        }

        // update the constraint sets after every successful composition
        SideEffect(remember(scope, channel) { ConstraintSetUpdater(scope, start, end, channel) })
    }
}
