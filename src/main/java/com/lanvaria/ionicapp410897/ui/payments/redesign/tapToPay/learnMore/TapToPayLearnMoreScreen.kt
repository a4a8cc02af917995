/*
 * Renders a full-screen Compose explainer for tap to pay. It shows an app bar with a close icon,
 * an illustration chosen by the system dark setting, a heading and subtitle, a numbered list built
 * from a string array, a fees line and a bottom confirmation button. The screen keeps no state and
 * reads everything from resources and the theme on each composition. The caller supplies both
 * callbacks. onCloseClicked is wired to the app bar icon and to the bottom button, and
 * onViewFeesClicked is passed down to the private FeesRow. A preview renders the screen inside
 * AppTheme with no-op callbacks.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.tapToPay.learnMore

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun TapToPayLearnMoreScreen(
    onCloseClicked: () -> Unit,
    onViewFeesClicked: () -> Unit,
) {
    // This reads the system setting rather than anything from AppTheme, and it is used only to
    // choose which illustration resource to draw.
    val isDarkMode = isSystemInDarkTheme()
    val buttonText = stringResource(R.string.got_it)
    // Both strings are read here, outside the scaffold, because the semantics block further down
    // captures this label for the button's accessibility description.
    val contentDescription = stringResource(R.string.got_it_button)
    Scaffold(
        topBar = {
            PodiumAppBar(
                title = "",
                onBackPressed = onCloseClicked,
                backgroundColor = ExtendedPodiumTheme.colors.darkerBackground,
                navigationIconResource = R.drawable.ic_close,
                elevation = 0.dp,
            )
        },
        backgroundColor = ExtendedPodiumTheme.colors.darkerBackground,
        content = { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Weight 1f lets the image take its share of whatever column height is left after
                // the unweighted children. ContentScale.Fit keeps its aspect ratio inside that
                // box. A null contentDescription marks it as decorative for accessibility.
                Image(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Fit,
                    painter = painterResource(
                        if (isDarkMode) R.drawable.img_tap_to_pay_phone_and_card_black_light
                        else R.drawable.img_tap_to_pay_phone_and_card_light
                    ),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(R.string.how_does_it_work),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.25.sp,
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.tap_to_pay_subtitle),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colors.onSurface,
                    lineHeight = 20.sp,
                    style = MaterialTheme.typography.body2
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Each array entry becomes one row, prefixed with its 1-based position, so the
                // entry at index 0 shows as "1. " followed by the item text.
                stringArrayResource(id = R.array.tap_to_pay_learn_more_points)
                    .forEachIndexed { index, item ->
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 4.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = "${index + 1}. ",
                                color = MaterialTheme.colors.onSurface,
                                style = MaterialTheme.typography.body2
                            )
                            // Only the first point gets a bold span. Every other point is drawn as
                            // plain text in the else branch.
                            if (index == 0) {
                                val tapToPayText = stringResource(R.string.tap_to_pay)
                                // This is the position of the first occurrence of the localized
                                // tap_to_pay phrase inside the item text.
                                val tapToPayTextStart = item.indexOf(tapToPayText)
                                // Bold span covers a fixed 10 characters from the phrase start
                                val wordCount = 10
                                // The span ends at start plus 10, exclusive, whatever the phrase
                                // length. If the phrase starts at index 4, characters 4 through 13
                                // are bold.
                                val annotatedString = AnnotatedString(
                                    text = item,
                                    spanStyles = listOf(
                                        AnnotatedString.Range(
                                            SpanStyle(fontWeight = FontWeight.Bold),
                                            start = tapToPayTextStart,
                                            end = tapToPayTextStart + wordCount
                                        )
                                    )
                                )
                                Text(
                                    text = annotatedString,
                                    color = MaterialTheme.colors.onSurface,
                                    lineHeight = 20.sp,
                                    style = MaterialTheme.typography.body2
                                )
                            } else {
                                Text(
                                    text = item,
                                    color = MaterialTheme.colors.onSurface,
                                    lineHeight = 20.sp,
                                    style = MaterialTheme.typography.body2
                                )
                            }
                        }
                    }
                // The fees line sits directly under the list, and tapping it reports through
                // onViewFeesClicked.
                FeesRow(
                    onClick = onViewFeesClicked
                )
                // The image (1f), this spacer (.1f) and the button column (.5f) split the leftover
                // height in the ratio 1 : 0.1 : 0.5. For example, 160dp left over becomes 100dp,
                // 10dp and 50dp.
                Spacer(modifier = Modifier
                    .fillMaxHeight()
                    .weight(.1f, fill = false))
                // Arrangement.Bottom pins the button to the bottom edge of this weighted slot, so
                // the button stays near the screen bottom as the list grows or shrinks.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(.5f),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Padding is applied before height, so 40dp is the button's own height and the
                    // 16dp on each side is surrounding space, 72dp tall in all.
                    val buttonModifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .height(40.dp)
                        .semantics {
                            this.contentDescription = contentDescription
                        }
                    // This button reuses onCloseClicked, so it and the app bar's close icon
                    // trigger the same action.
                    Button(
                        modifier = buttonModifier,
                        onClick = onCloseClicked
                    ) {
                        Text(text = buttonText)
                    }
                }
            }
        }
    )
}

/**
 * Builds one annotated string with a gray explanatory run followed by a primary-colored link run,
 * then shows it centred as clickable text. The click handler ignores the character offset it
 * receives, so a tap anywhere in the text, including the gray part, calls onClick.
 */
@Composable
private fun FeesRow(onClick: () -> Unit) {
    val annotatedText = buildAnnotatedString {
        withStyle(SpanStyle(
            color = ExtendedPodiumTheme.colors.podiumBodyGray
        )){
            // The two runs are appended with no separator, so any space between them has to come
            // from the string resources themselves.
            append(stringResource(R.string.tap_to_pay_fees_text))
        }
        withStyle(SpanStyle(
            color = MaterialTheme.colors.primary
        )){
            append(stringResource(R.string.view_fees))
        }
    }

    // The 20dp top padding separates this line from the last list row, and bottom padding is zero
    // because the spacer below provides the gap.
    ClickableText(
        text = annotatedText,
        modifier = Modifier
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 0.dp)
            .fillMaxWidth(),
        style = TextStyle(
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        ),
        onClick = {
            onClick()
        }
    )
}

/**
 * The preview wraps the screen in AppTheme so that theme colors such as
 * ExtendedPodiumTheme.colors.darkerBackground resolve. The empty lambdas make both buttons do
 * nothing.
 */
@Preview
@Composable
private fun PreviewTapToPayLearnMoreScreen() {
    AppTheme {
        TapToPayLearnMoreScreen(
            onCloseClicked = {},
            onViewFeesClicked = {}
        )
    }
}
