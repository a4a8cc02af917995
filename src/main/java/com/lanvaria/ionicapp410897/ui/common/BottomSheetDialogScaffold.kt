/*
 * Draws a bottom-sheet panel: a surface with rounded top corners holding a centred column. From
 * top to bottom the column shows a close icon, pre-title, title, subtitle, caller content, a
 * filled primary button and a text-only secondary button. Each part is shown only when its
 * argument is non-null. The click callbacks are separate from the button texts, so a button with
 * text but no callback still shows but does nothing when tapped. A private preview fills in every
 * part inside AppTheme.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * The default primaryButtonColors are built on each call with
 * ExtendedPodiumTheme.colors.invertedBackground as the background. A caller who passes other
 * colours still gets the primary label drawn in the surface colour.
 */
@Composable
fun BottomSheetDialogScaffold(
    modifier: Modifier = Modifier,
    preTitle: String? = null,
    title: String? = null,
    subtitle: String? = null,
    primaryButtonText: String? = null,
    secondaryButtonText: String? = null,
    onPrimaryButtonClicked: (() -> Unit)? = null,
    onSecondaryButtonClicked: (() -> Unit)? = null,
    onCloseClicked: (() -> Unit)? = null,
    primaryButtonColors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = ExtendedPodiumTheme.colors.invertedBackground
    ),
    titleBottomPadding: Dp = 16.dp,
    subtitleBottomPadding: Dp = 16.dp,
    content: (@Composable ColumnScope.() -> Unit)? = null
) {
    // The clip goes after the caller's modifier, so it cuts whatever the caller set up. Only the
    // top corners get the 10dp radius, which leaves the bottom edge square.
    Surface(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = 10.dp,
                    topEnd = 10.dp
                )
            )
    ) {
        // The column clips again with the same shape so its own background stays inside the
        // rounded corners. The background comes before the padding, so the 8dp bottom padding is
        // painted in the surface colour as well.
        Column(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp
                    )
                )
                .background(ExtendedPodiumTheme.colors.surface)
                .padding(bottom = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // With a close callback, the row is 24dp top padding plus the 24dp icon plus 16dp
                // bottom padding, or 64dp tall. Without one, a 48dp spacer still leaves a gap
                // above the text, but the text moves up by 16dp.
                if (onCloseClicked != null) {
                    IconButton(
                        onClick = onCloseClicked,
                        modifier = Modifier
                            .padding(
                                start = 24.dp,
                                top = 24.dp,
                                bottom = 16.dp,
                            )
                            .size(24.dp),
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_close),
                                contentDescription = "Close icon",
                            )
                        }
                    )
                } else {
                    // The spacer only sets a height, so its width is zero. The full width comes
                    // from the row.
                    Spacer(modifier = Modifier.height(48.dp))
                }
            }
            // The pre-title's bottom padding is fixed at 16dp, while the title and subtitle
            // spacing can be changed through parameters.
            if (preTitle != null) {
                Text(
                    modifier = Modifier.padding(
                        start = 24.dp,
                        end = 24.dp,
                        bottom = 16.dp
                    ),
                    text = preTitle,
                    color = MaterialTheme.colors.onBackground,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.W600,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center
                )
            }
            // The title is the largest text in the sheet, at 28sp and weight 700, and is centred
            // within the 24dp side padding.
            if (title != null) {
                Text(
                    modifier = Modifier.padding(
                        start = 24.dp,
                        end = 24.dp,
                        bottom = titleBottomPadding
                    ),
                    text = title,
                    color = MaterialTheme.colors.onBackground,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.W700,
                    letterSpacing = 0.25.sp,
                    textAlign = TextAlign.Center
                )
            }
            // The subtitle takes its size from the theme's body1 style, but its colour is set
            // separately to body2Light. Line breaks such as the "\n" in the preview are kept.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(
                        start = 24.dp,
                        end = 24.dp,
                        bottom = subtitleBottomPadding
                    ),
                    color = ExtendedPodiumTheme.colors.body2Light,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1,
                )
            }
            // The content gets the column's ColumnScope, so it can use column modifiers such as
            // weight or align. It always sits between the subtitle and the buttons.
            content?.invoke(this)
            // The label is upper-cased when drawn, so "add some more" shows as "ADD SOME MORE".
            // The padding comes before the height, so the 30dp top and 8dp bottom padding sit
            // outside a 40dp-tall button, taking 78dp in total.
            if (primaryButtonText != null) {
                Button(
                    onClick = { onPrimaryButtonClicked?.invoke() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 24.dp,
                            top = 30.dp,
                            end = 24.dp,
                            bottom = 8.dp
                        )
                        .height(40.dp),
                    colors = primaryButtonColors,
                    content = {
                        Text(
                            primaryButtonText.uppercase(),
                            color = ExtendedPodiumTheme.colors.surface
                        )
                    }
                )
            }
            // The secondary button has no vertical padding and sits straight under the primary
            // one. A missing callback makes a tap do nothing.
            if (secondaryButtonText != null) {
                TextButton(
                    onClick = { onSecondaryButtonClicked?.invoke() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 24.dp,
                            end = 24.dp,
                        )
                        .height(40.dp),
                    content = {
                        Text(
                            secondaryButtonText.uppercase(),
                            color = MaterialTheme.colors.onSurface
                        )
                    }
                )
            }
        }
    }
}

/**
 * Fills every text field and gives empty lambdas, so each optional part, including the close icon,
 * shows in the preview.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewBottomSheetDialogScaffold() {
    AppTheme {
        // The trailing empty lambda makes content non-null but draws nothing, so nothing appears
        // between the subtitle and the buttons.
        BottomSheetDialogScaffold(
            preTitle = "I'm learning to",
            title = "Jazz",
            subtitle = "Do you struggle with...\nanxiety, exams or stage fright?",
            primaryButtonText = "add some more",
            secondaryButtonText = "no thanks, done",
            onPrimaryButtonClicked = {

            },
            onSecondaryButtonClicked = { },
            onCloseClicked = { },
        ) {

        }
    }
}
