/*
 * Builds the body of a bottom sheet in Compose: a scrollable block of heading, subtitle, a feature
 * card and a closing notice, with a button pinned below it. The public composable turns each entry
 * of the given array into a row drawn by CheckedRow and keeps no state of its own. Dismissal is
 * reported only through onCloseClicked. Two previews render the same eight sample features, one
 * under the default AppTheme and one with darkTheme set.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors

@Composable
fun PhonesFreemiumLearnMoreContent(features: Array<String>, onCloseClicked: () -> Unit) {
    // Only the top two corners are rounded; the bottom edge stays square. The clip comes before
    // the background, so the fill follows the rounded shape instead of painting the full
    // rectangle.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            .background(ExtendedPodiumTheme.colors.surface)
    ) {
        Column(
            modifier = Modifier.padding(top = 48.dp, bottom = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this column only the height left after the button is measured. Long
            // feature lists then scroll inside it rather than pushing the button off screen.
            Column(
                modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.call_your_customers_where_you_text_them),
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                    textAlign = TextAlign.Center,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.W700,
                    letterSpacing = 0.25.sp,
                    color = MaterialTheme.colors.onBackground
                )

                Text(
                    text = stringResource(R.string.stop_wasting_time_with_an_outdated_phone_system),
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1,
                    color = ExtendedPodiumTheme.colors.body2Light
                )

                Column(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The card style follows the device setting read by isSystemInDarkTheme, not
                    // the darkTheme flag passed to AppTheme. The padding comes after the border or
                    // background, so the content sits 16dp inside the card edge.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            // Filled card in dark theme, outlined card in light theme
                            .then(if (isSystemInDarkTheme()) {
                                Modifier
                                    .clip(RoundedCornerShape(16.dp))
                                    .background(PodiumColors.blackLightest)
                            } else {
                                Modifier.border(1.dp, PodiumColors.alternativeGrey, RoundedCornerShape(16.dp))
                            })
                            .padding(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.podium_phones),
                            modifier = Modifier.padding(bottom = 8.dp),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W600
                        )

                        // Rows appear in array order. An empty array leaves only the card heading,
                        // and duplicate strings are drawn twice.
                        features.forEach { feature ->
                            CheckedRow(feature)
                        }
                    }

                    Text(
                        text = stringResource(R.string.unfortunately_you_cant_add_podium_phones),
                        modifier = Modifier.padding(top = 16.dp),
                        textAlign = TextAlign.Center,
                        fontSize = 12.sp,
                        color = ExtendedPodiumTheme.colors.body2Light,
                    )
                }
            }

            // The button sits outside the weighted scroll column, so it always stays visible at
            // the bottom. The padding is applied before height, so the 40dp is the button's own
            // height. Its vertical footprint is 30 + 40 + 8 = 78dp, plus the outer column's 8dp
            // bottom padding.
            Button(
                onClick = onCloseClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 30.dp, end = 24.dp, bottom = 8.dp)
                    .height(40.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ExtendedPodiumTheme.colors.invertedBackground
                )
            ) {
                Text(
                    text = stringResource(R.string.got_it_caps)
                )
            }
        }
    }
}

/**
 * Draws one feature line: a check icon followed by the text, centred vertically against each
 * other.
 */
@Composable
private fun CheckedRow(text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services read only the feature text. The
        // tint replaces the drawable's own colours with blueBase.
        Icon(
            painter = painterResource(R.drawable.ic_check_circle_negative),
            modifier = Modifier.padding(end = 8.dp),
            contentDescription = null,
            tint = PodiumColors.blueBase
        )

        // The 12dp vertical padding on the text, not on the Row, sets the spacing between
        // consecutive feature rows.
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 12.dp),
            fontSize = 14.sp
        )
    }
}

/**
 * Renders the content under AppTheme's default theme, with a no-op close callback.
 */
@Preview
@Composable
private fun PreviewPhonesFreemiumLearnMoreContent() {
    AppTheme {
        PhonesFreemiumLearnMoreContent(
            features = arrayOf(
                "Multiple phone numbers",
                "Live phone call routing",
                "Call forwarding",
                "Voicemail",
                "Voice notes",
                "Call transcripts",
                "Call tracking",
                "Call transfer",
            ),
            onCloseClicked = {}
        )
    }
}

/**
 * Passes darkTheme = true to AppTheme. The card branch still depends on isSystemInDarkTheme, so
 * the filled dark card appears only when the preview's system mode is also dark.
 */
@Preview
@Composable
private fun PreviewPhonesFreemiumLearnMoreContent_Dark() {
    AppTheme(
        darkTheme = true
    ) {
        PhonesFreemiumLearnMoreContent(
            features = arrayOf(
                "Multiple phone numbers",
                "Live phone call routing",
                "Call forwarding",
                "Voicemail",
                "Voice notes",
                "Call transcripts",
                "Call tracking",
                "Call transfer",
            ),
            onCloseClicked = {}
        )
    }
}
