/*
 * Draws a single row holding a No button followed by a Yes button, and hands each tap to the
 * matching caller-supplied lambda. The two buttons are linked to each other horizontally and to
 * the parent's top and bottom, so they sit side by side at a fixed height. Both share the same
 * styling, which depends on the system theme: in light theme there is a thin silver border on a
 * white background, and in dark theme there is no border, a dark background and white text.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.Dimensions
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.PodiumTypography

import kotlin.Unit

@Composable
fun ChargebackQuestionConstraintLayout(
    onNoClicked: () -> Unit,
    onYesClicked: () -> Unit
) {
    ConstraintLayout {
        // Both references are created up front because each button's constraints name the other
        // one.
        val (btnYes, btnNo) = createRefs()
        // The labels are resolved here in composable scope because stringResource cannot be called
        // inside the non-composable semantics lambda below.
        val no = stringResource(id = R.string.no)
        val yes = stringResource(id = R.string.yes)

        Button(
            modifier = Modifier
                .semantics {
                    // The spoken accessibility label is the same word the button shows.
                    contentDescription = no
                }
                .width(IntrinsicSize.Max)
                .constrainAs(btnNo) {
                    // Together with the Yes button's start-to-this-end link, this two-way link
                    // keeps No directly before Yes; neither button is tied to the parent's start
                    // or end.
                    end.linkTo(
                        anchor = btnYes.start
                    )
                    // Linking both top and bottom to the parent centres the button vertically
                    // within whatever height the layout receives.
                    bottom.linkTo(
                        anchor = parent.bottom
                    )
                    top.linkTo(
                        anchor = parent.top
                    )
                    // The height is a fixed value from Dimensions, so both buttons match
                    // regardless of their text.
                    height = Dimension.value(
                        dp = Dimensions.defaultHeightButton
                    )
                },
            border = if (!isSystemInDarkTheme()) BorderStroke(
                color = PodiumColors.silverBase,
                width = 0.5.dp
            ) else null,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (isSystemInDarkTheme()) PodiumColors.blackLightest else Color.White
            ),
            onClick = onNoClicked,
        ) {
            // The text colour flips with the theme so it contrasts with the background chosen
            // above.
            Text(
                text = stringResource(id = R.string.no),
                style = PodiumTypography.body2,
                color = if (isSystemInDarkTheme()) Color.White else PodiumColors.blackBase,
            )
        }

        // This button mirrors the No button; only its horizontal anchor, label and callback
        // differ.
        Button(
            modifier = Modifier
                .semantics {
                    contentDescription = yes
                }
                .width(IntrinsicSize.Max)
                .constrainAs(btnYes) {
                    // This anchors Yes to the end of No.
                    start.linkTo(
                        anchor = btnNo.end
                    )
                    bottom.linkTo(
                        anchor = parent.bottom
                    )
                    top.linkTo(
                        anchor = parent.top
                    )
                    height = Dimension.value(
                        dp = Dimensions.defaultHeightButton
                    )
                },
            border = if (!isSystemInDarkTheme()) BorderStroke(
                color = PodiumColors.silverBase,
                width = 0.5.dp
            ) else null,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (isSystemInDarkTheme()) PodiumColors.blackLightest else Color.White
            ),
            onClick = onYesClicked,
        ) {
            // Same text style and theme-dependent colour as the No label, so the pair look alike.
            Text(
                text = stringResource(id = R.string.yes),
                style = PodiumTypography.body2,
                color = if (isSystemInDarkTheme()) Color.White else PodiumColors.blackBase,
            )
        }
    }
}
