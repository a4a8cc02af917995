/*
 * Shows the user's phone extension once setup finishes. The screen collects view state from
 * FtuxPhonesExtensionViewModel and shows one of three layouts: a loading spinner, an error page
 * with retry, or the extension card. The string choices are made in the screen, from flags in the
 * state. The three layouts only draw what they are given and send every tap back through callbacks
 * to view model methods. Previews at the end render each layout with fixed values and no-op
 * callbacks.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.extension

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors

/**
 * Entry composable for the screen. It reads the current state, picks the loading text and subtext,
 * and then picks exactly one layout to draw. Every user action is handed to the view model as a
 * method reference, so the screen keeps no state of its own.
 */
@Composable
fun FtuxPhonesShowExtScreen(
    viewModel: FtuxPhonesExtensionViewModel
) {
    // The flow is collected only while the lifecycle is at least STARTED. Each new state value
    // triggers recomposition, which runs all the branching below again.
    val viewState by viewModel.observableViewState.collectAsStateWithLifecycle()

    // The loading text depends only on takesInboundCalls. It is worked out even when the loading
    // layout is not shown, because it has to be read at this composable level.
    val loadingString = if (viewState.takesInboundCalls) {
        stringResource(R.string.setting_up_your_phone)
    } else {
        stringResource(R.string.setting_up_your_transfer_line)
    }

    // Order matters here: primaryCallGroupFull is checked first and wins. For example, if
    // primaryCallGroupFull and takesInboundCalls are both true, the call-group-full text is shown.
    // The plain "can" text appears only when the group is not full and inbound calls are taken.
    val subtext = when {
        viewState.primaryCallGroupFull -> {
            stringResource(R.string.customers_and_team_members_text_call_group_full)
        }

        viewState.takesInboundCalls -> {
            stringResource(R.string.customers_and_team_members_can)
        }

        else -> {
            stringResource(R.string.customers_and_team_members_can_dial)
        }
    }

    // Only the content branch uses the Scaffold padding. The loading and error layouts ignore it
    // and fill the space themselves.
    Scaffold { padding ->
        when {
            // Loading is checked before error. If isLoading and isErrorState are both true, the
            // spinner is shown and the error page stays hidden.
            viewState.isLoading -> {
                LoadingState(loadingString)
            }

            // The error message is fixed here. Try again and close go to the view model, which
            // decides what happens next.
            viewState.isErrorState -> {
                ErrorState(
                    stringResource(R.string.looks_like_something_went_wrong_extension_voice),
                    viewModel::onClickTryAgain,
                    viewModel::onClickClose
                )
            }

            else -> {
                // Arguments are positional, so their order must match the parameter list of
                // FtuxPhonesShowExtContent. The parameters are modifier, copied flag, extension,
                // subtext, close, continue, then copy.
                FtuxPhonesShowExtContent(
                    Modifier.padding(padding),
                    viewState.extensionCopied,
                    viewState.userExtension,
                    subtext,
                    viewModel::onClickClose,
                    viewModel::navigateToNext,
                    viewModel::onClickCopyExtension
                )
            }
        }
    }
}

/**
 * Stateless layout for the success case. The copied label, the extension and the subtext all come
 * from the caller. The three lambdas are only invoked on taps, and nothing is changed locally.
 */
@Composable
private fun FtuxPhonesShowExtContent(
    modifier: Modifier,
    extensionCopied: Boolean,
    userExtension: String,
    subtext: String,
    onClickClose: () -> Unit,
    onClickContinue: () -> Unit,
    onClickCopyExtension: () -> Unit
) {
    // contentSection
    Column(
        modifier = modifier
            .fillMaxHeight()
            .background(Color.White)
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 50.dp, top = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // close button
        Spacer(modifier = Modifier.height(15.dp))
        // The label is read here because stringResource is composable and cannot be called inside
        // the non-composable semantics block below.
        val closeString = stringResource(R.string.close)
        // The icon inside has a null description, so this button's semantics supplies the spoken
        // label for the close action.
        IconButton(
            onClick = { onClickClose.invoke() },
            modifier = Modifier
                .size(24.dp)
                .semantics(mergeDescendants = false) {
                    contentDescription = closeString
                },
            content = {
                Icon(
                    painter = painterResource(R.drawable.ic_cancel),
                    contentDescription = null,
                    tint = PodiumColors.greyBase,
                )
            }
        )
        Spacer(modifier = Modifier.height(20.dp))

        // top text
        Text(
            stringResource(R.string.heres_your_very_own_extension),
            modifier = Modifier,
            color = Color.Black,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h4,
        )
        // Subtext is the string picked by the caller's when block, so its wording follows
        // primaryCallGroupFull and takesInboundCalls.
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            subtext,
            modifier = Modifier,
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.body1,
            lineHeight = 22.sp
        )
        //end top text

        Spacer(modifier = Modifier.height(20.dp))

        // extension text
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .fillMaxWidth()
                .background(ExtendedPodiumTheme.colors.silverLight),
            horizontalAlignment = Alignment.CenterHorizontally,

        ) {
            // The top and bottom 20.dp spacers inside the rounded card give it equal inner padding
            // above the label and below the copy button.
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                stringResource(R.string.your_extension),
                modifier = Modifier,
                color = ExtendedPodiumTheme.colors.greyLight,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            // A "*" is put in front of the raw extension, so "443" is shown as "*443". An empty
            // extension would show just "*".
            Text(
                "*$userExtension",
                modifier = Modifier,
                color = Color.Black,
                fontSize = 48.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Tapping only calls the callback. The label changes only when the caller sends a new
            // extensionCopied value, and it does not change on its own.
            OutlinedButton(
                onClick = {
                    onClickCopyExtension.invoke()
                },
                shape = RoundedCornerShape(4.dp),
                border = BorderStroke(1.dp, Color.Gray),
                colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_copy),
                        contentDescription = null,
                        tint = PodiumColors.blackLighter,
                        modifier = Modifier
                            .size(18.dp)
                            .padding(2.dp)
                    )
                    val copyText = if (extensionCopied) {
                        // Kotlin's uppercase() uses invariant locale rules, so the label's casing
                        // does not depend on the device locale.
                        stringResource(R.string.copied).uppercase()
                    } else {
                        stringResource(R.string.copy).uppercase()
                    }
                    Text(
                        copyText,
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
        // end extension text

        Spacer(modifier = Modifier.weight(1f))
        // The light bulb hint and its text sit below the weighted spacer, so they stay near the
        // bottom above the continue button.
        Icon(
            painter = painterResource(R.drawable.ic_light_bulb),
            contentDescription = null,
            tint = PodiumColors.blueBase,
            modifier = Modifier
                .fillMaxWidth()
                .size(18.dp)
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            stringResource(R.string.find_your_extension_in),
            modifier = Modifier,
            color = ExtendedPodiumTheme.colors.grey,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.body1,
            lineHeight = 22.sp
        )
        // The continue button sends the user on through onClickContinue, which is wired to the
        // view model's navigateToNext.
        Spacer(modifier = Modifier.height(20.dp))
        // continue button
        OutlinedButton(
            onClick = {
                onClickContinue.invoke()
            },
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(1.dp, Color.Gray),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.White),
            content = {
                Text(
                    stringResource(R.string.continue_to_voice_dashboard),
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        )
    }
}

// Loading state
@Composable
fun LoadingState(loadingText: String) {
    // The outer column uses the same white background and side and bottom padding as the content
    // layout, so switching between states keeps the same frame.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(Color.White)
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 50.dp, top = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // The inner column has a weighted spacer on each side of the spinner and text.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The leftover height is split equally between this spacer and the one at the end. For
            // example, 600 dp of free space gives 300 dp above and 300 dp below, which centres the
            // spinner and text vertically.
            Spacer(modifier = Modifier.weight(1f))
            CircularProgressIndicator()
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                loadingText,
                modifier = Modifier,
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.body1,
                lineHeight = 22.sp
            )
            // This spacer is the second half of the equal split that centres the indicator and its
            // label.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
// end loading state

// Error state
@Composable
fun ErrorState(
    message: String,
    onClickTryAgain: () -> Unit,
    onClickClose: () -> Unit
) {
    // The error layout uses the theme surface colour instead of plain white. Its text uses
    // onBackground so it stays readable against that colour.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(ExtendedPodiumTheme.colors.surface)
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 50.dp, top = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // close button
        Spacer(modifier = Modifier.height(15.dp))
        // Read outside the semantics block for the same reason as the close button in the content
        // layout: stringResource is composable.
        val closeString = stringResource(R.string.close)
        IconButton(
            onClick = { onClickClose.invoke() },
            modifier = Modifier
                .size(24.dp)
                .semantics(mergeDescendants = false) {
                    contentDescription = closeString
                },
            content = {
                Icon(
                    painter = painterResource(R.drawable.ic_cancel),
                    contentDescription = null,
                    tint = PodiumColors.greyBase,
                )
            }
        )
        Spacer(modifier = Modifier.height(20.dp))
        // A 120.dp illustration centred across the width.
        Image(
            painter = painterResource(R.drawable.ic_voice_extension_error_icon),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .size(120.dp),
            alignment = Alignment.Center
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            stringResource(R.string.hmm_that_was_weird),
            modifier = Modifier,
            color = MaterialTheme.colors.onBackground,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h4,
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The message comes from the caller, so different errors can reuse this layout with their
        // own text.
        Text(
            message,
            modifier = Modifier,
            color = MaterialTheme.colors.onBackground,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.body1,
            lineHeight = 22.sp
        )
        // The weighted spacer takes all the leftover height, which pins the try again button to
        // the bottom padding.
        Spacer(modifier = Modifier.weight(1f))
        OutlinedButton(
            onClick = { onClickTryAgain.invoke() },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(1.dp, Color.Gray),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.White),
            content = {
                Text(
                    stringResource(R.string.try_again),
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        )
    }
}
// end error state

// error state
@Preview(showBackground = true)
@Composable
fun PreviewErrorState() {
    // The preview uses the same message resource as the real error branch, with no-op callbacks so
    // taps do nothing.
    ErrorState(
        stringResource(R.string.looks_like_something_went_wrong_extension_voice),
        {},
        {}
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewNeVoiceContent() {
    // Fixed sample values render the success layout without a view model. A plain Modifier means
    // no Scaffold padding is applied.
    FtuxPhonesShowExtContent(
        modifier = Modifier,
        extensionCopied = false,
        userExtension = "443",
        subtext = "blah",
        onClickClose = {},
        onClickContinue = {},
        onClickCopyExtension = {}
    )
}

// loading state
@Preview(showBackground = true)
@Composable
fun PreviewLoadingState() {
    // A literal string is passed in, so this preview does not depend on any string resource.
    LoadingState("Loading")
}
