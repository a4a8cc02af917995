/*
 * Builds a modal sheet's content that warns the user their business must register, with an alert
 * icon, a heading, three body paragraphs and two action buttons. The caller supplies an optional
 * sheet state and callbacks. The close button calls the dismiss callback and then hides the sheet.
 * The two bottom buttons hide the sheet and open an external page, and the third paragraph hands
 * control to the caller's expert callback. Each hide is launched in a coroutine and is skipped
 * when the state is null, so the content can also be shown outside a sheet.
 */
package com.lanvaria.ionicapp410897.ui.conversations

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

import kotlinx.coroutines.launch

/**
 * Renders the sheet content with a state that starts Expanded and no-op callbacks, so the preview
 * shows the full layout without any sheet host driving it.
 */
@Preview
@ExperimentalMaterialApi
@Composable
fun TenDlcBottomSheetPreview() {
    AppTheme {
        TenDlcBottomSheet(
            bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded),
            onClickTalkWithExpert = {}
        )
    }
}

/**
 * The sheet state is nullable, and every hide goes through a safe call, so with null the close and
 * action buttons still run their other work but nothing is hidden. Only the close button calls
 * dismiss, which defaults to a no-op.
 */
@ExperimentalMaterialApi
@Composable
fun TenDlcBottomSheet(
    dismiss: () -> Unit = {},
    onClickTalkWithExpert: () -> Unit,
    bottomSheetState: ModalBottomSheetState?
) {
    // Resolved here because stringResource is composable and cannot be called inside the semantics
    // block below.
    val closeDescription = stringResource(id = R.string.close)
    val uriHandler = LocalUriHandler.current
    // The scope is tied to this composition, so a hide launched from a click is cancelled if the
    // content leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // The sentence is built as an annotated string so that only its trailing phrase gets link
    // styling. For example, if body3 were "Questions?", the result reads "Questions? " in plain
    // text followed by the underlined link phrase.
    val string = buildAnnotatedString {
        append(stringResource(id = R.string.ten_dlc_message_body3) + " ")
        // talk with a product expert.
        withStyle(
            style = SpanStyle(
                color = PodiumDesignSystem.colors.text.primary.textLink,
                textDecoration = TextDecoration.Underline
            )
        ) {
            // The period is appended inside the styled block, so it is underlined and
            // link-coloured along with the phrase.
            append(stringResource(id = R.string.talk_with_a_product_expert) + ".")
        }
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.background)
    ) {
        // The click calls dismiss synchronously first, then launches the hide. The caller's state
        // change happens before the sheet animation starts.
        IconButton(
            onClick = {
                dismiss()
                coroutineScope.launch { bottomSheetState?.hide() }
            },
            modifier = Modifier
                .padding(start = 8.dp, top = 16.dp, end = 16.dp)
                .semantics { contentDescription = closeDescription }
        ) {
            // The description is null here because the IconButton's semantics already carries the
            // close label, so screen readers announce it once.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = PodiumDesignSystem.colors.icons.topNav.resting
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp)
                .fillMaxWidth()
        ) {
            // With fillMaxWidth the icon spans the column width at a 72dp height, and the painter
            // scales to fit inside that box.
            Icon(
                painter = painterResource(id = R.drawable.ic_alert_triangle_solid),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp),
                tint = PodiumDesignSystem.colors.text.primary.textError

            )
            Spacer(modifier = Modifier.height(24.dp))
            // Kotlin's uppercase() ignores the device locale, so the heading is upper-cased the
            // same way in every language.
            Text(
                text = stringResource(id = R.string.immediate_action_required).uppercase(),
                color = PodiumDesignSystem.colors.text.primary.textError,
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight(600)),
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(id = R.string.you_must_register_your_business),
                color = PodiumDesignSystem.colors.text.primary.textHeader,
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 34.sp, fontWeight = FontWeight(700)),
            )
            Spacer(modifier = Modifier.height(32.dp))
            // The whole paragraph is clickable and opens an external help page through the
            // platform URI handler, not only a marked link span.
            Text(
                text = stringResource(id = R.string.ten_dlc_message_body1),
                color = PodiumDesignSystem.colors.text.sheetAndModals.textBodyPrimary,
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .clickable {
                        uriHandler.openUri("https://help.company.example/hc/en-us")
                    },
                textAlign = TextAlign.Left,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    letterSpacing = 0.5.sp,
                    lineHeight = 24.sp
                ),
            )
            // This paragraph opens the same help page as the one above, and its extra 18dp top
            // padding separates the two.
            Text(
                text = stringResource(id = R.string.ten_dlc_message_body2),
                color = PodiumDesignSystem.colors.text.sheetAndModals.textBodyPrimary,
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, top = 18.dp)
                    .clickable {
                        uriHandler.openUri("https://help.company.example/hc/en-us")
                    },
                textAlign = TextAlign.Left,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    letterSpacing = 0.5.sp,
                    lineHeight = 24.sp
                ),
            )
            // A click anywhere on this paragraph calls onClickTalkWithExpert, including the
            // unstyled leading text, not only the underlined phrase.
            Text(
                text = string,
                color = PodiumDesignSystem.colors.text.sheetAndModals.textBodyPrimary,
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, top = 18.dp)
                    .clickable {
                        onClickTalkWithExpert()
                    },
                textAlign = TextAlign.Left,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    letterSpacing = 0.5.sp,
                    lineHeight = 24.sp
                ),
            )
            // The weighted spacer claims whatever vertical space remains in this column, placing
            // it between the body text and the buttons.
            Spacer(modifier = Modifier.weight(1f))
            // register for 10dlc action button
            Button(
                onClick = {
                    coroutineScope.launch { bottomSheetState?.hide() }
                    uriHandler.openUri("https://10dlc.company.example/")
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp)
                    .height(40.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = PodiumDesignSystem.colors.text.primary.textHeader,
                    contentColor = PodiumDesignSystem.colors.surface.primary.navigationBackground
                ),
            ) {
                // The explicit text colour overrides the contentColor set in the button colours
                // above, so the label uses the link colour.
                Text(
                    text = stringResource(id = R.string.register_10dlc).uppercase(),
                    color = PodiumDesignSystem.colors.text.primary.textLink,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 13.sp,
                        fontWeight = FontWeight(700),
                        letterSpacing = 0.5.sp
                    ),
                )
            }
            // learn more action button
            Spacer(modifier = Modifier.height(8.dp))
            // Like the button above, this launches the hide and opens the page without waiting, so
            // the page can open while the sheet is still animating. Dismiss is not called here.
            TextButton(
                onClick = {
                    coroutineScope.launch { bottomSheetState?.hide() }
                    uriHandler.openUri("https://www.company.example/knowledgebase/s/article/Registering-Your-Business-for-10DLC-Required")
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.background,
                    contentColor = MaterialTheme.colors.onBackground
                ),
            ) {
                Text(
                    text = stringResource(id = R.string.learn_more).uppercase(),
                    color = PodiumDesignSystem.colors.text.primary.textLink,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 13.sp,
                        fontWeight = FontWeight(700),
                        letterSpacing = 0.5.sp
                    ),
                )
            }
            // Bottom padding keeps the last button clear of the sheet's lower edge.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
