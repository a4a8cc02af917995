/*
 * Draws the card reader and Tap to Pay setup screens in Jetpack Compose. The root screen hosts a
 * hidden modal bottom sheet for the precise location prompt and a scaffold whose body is drawn
 * from the given view state. A Boolean flow drives the sheet: true shows it and false hides it.
 * The step composables are ColumnScope extensions, so they must be called inside a Column. Each
 * one stacks a title, a subtitle and a weighted middle area above a full-width action button, so
 * the button stays at the bottom. Separate screens cover the Tap to Pay loading state and devices
 * that can't run Tap to Pay.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.HeadlineSubtitle
import com.lanvaria.ionicapp410897.ui.common.HeadlineTitle
import com.lanvaria.ionicapp410897.ui.common.PreciseLocationRequiredBottomSheet
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Host for the whole setup flow; every user action is passed upward through the callbacks, so this
 * function keeps no state of its own beyond the sheet's visibility.
 */
@Composable
fun CardReaderSetupScreen(
    state: CardReaderSetupViewState,
    showModalEvent: Flow<Boolean>,
    onBackPressed: () -> Unit,
    onNextClicked: () -> Unit,
    onAllowLocationClicked: () -> Unit,
    onAllowBluetoothClicked: () -> Unit
) {
    // The sheet starts Hidden, so it only appears once the flow emits true.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )

    // The constant key starts the collector once and keeps it for as long as this composable stays
    // in composition; it is cancelled when the screen leaves. A new showModalEvent instance passed
    // in later is not picked up.
    LaunchedEffect(true) {
        // show() and hide() suspend while the sheet animates, and collect handles one value at a
        // time, so each emission waits until the previous animation has finished.
        showModalEvent.collect {
            if (it) {
                sheetState.show()
            } else {
                sheetState.hide()
            }
        }
    }

    // The sheet's allow button calls the same onAllowLocationClicked as the location step's own
    // button, so both paths lead to the same permission request.
    ModalBottomSheetLayout(
        sheetContent = { PreciseLocationRequiredBottomSheet(onAllowLocationClicked) },
        sheetState = sheetState
    ) {
        // The scaffold's inner padding is passed to the content as innerPadding, so the body does
        // not draw under the top bar.
        Scaffold(
            topBar = {
                CardReaderSetupTopBar(state, onBackPressed)
            },
            content = {
                CardReaderSetupContent(
                    state = state,
                    innerPadding = it,
                    onNextClicked = onNextClicked,
                    onAllowLocationClicked = onAllowLocationClicked,
                    onAllowBluetoothClicked = onAllowBluetoothClicked,
                    onBackPressed
                )
            }
        )
    }
}

/**
 * Centers a 48 dp spinner with a label 24 dp below it. The inner Column fills the whole available
 * area, which centers the group both vertically and horizontally.
 */
@Composable
fun ColumnScope.InitializingTapToPayScreen() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp)
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.setting_up_tap_to_pay),
            style = MaterialTheme.typography.subtitle2
        )
    }
}

/**
 * Full-screen message for devices that can't run Tap to Pay. It is laid out with ConstraintLayout
 * and chains the image, title and description from the top, while the button is anchored
 * separately to the bottom.
 */
@Composable
fun UnsupportedTapToPayScreen(gotItClicked: () -> Unit) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp)
    ) {
        // Each reference names one child, so constraints can point at a sibling's edges, such as
        // the title's top linking to the image's bottom.
        val (image, title, description, button) = createRefs()

        // The artwork is chosen from the system dark-mode setting rather than from the app theme.
        val drawableRes = if(isSystemInDarkTheme()) R.drawable.img_unsupported_device_dark else R.drawable.img_unsupported_device_light

        Image(
            painter = painterResource(id = drawableRes),
            contentDescription = null,
            modifier = Modifier.constrainAs(image) {
                // The vertical gaps build from the top down: 60 dp to the image, 30 dp to the
                // title, and 30 dp more to the description.
                top.linkTo(parent.top, margin = 60.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        Text(
            text = stringResource(R.string.tap_to_pay_unsupported_title),
            modifier = Modifier
                .constrainAs(title) {
                    top.linkTo(image.bottom, margin = 30.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 28.sp,
                letterSpacing = 0.36.sp,
                textAlign = TextAlign.Center,
                lineHeight = 34.sp,
            )
        )

        // This text is drawn in the blue link color, set off from the sentence before it by a
        // leading space.
        val linkText = stringResource(R.string.tap_to_pay_unsupported_description2)

        // The three parts of the description are joined into one styled string. The first and last
        // parts use the inverted background color, and the middle part is blue. No space is added
        // before the third part, so any spacing there has to come from the string resource.
        val annotatedString = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = ExtendedPodiumTheme.colors.invertedBackground
                )
            ) {
                append(stringResource(R.string.tap_to_pay_unsupported_description1))
            }
            withStyle(
                SpanStyle(
                    color = ExtendedPodiumTheme.colors.blueText
                )
            ) {
                append(" " + linkText)
            }
            withStyle(
                SpanStyle(
                    color = ExtendedPodiumTheme.colors.invertedBackground
                )
            ) {
                append(stringResource(R.string.tap_to_pay_unsupported_description3))
            }
        }

        val uriHandler = LocalUriHandler.current

        // On a tap, the handler takes the character offset that was tapped and looks up any
        // annotations tagged "URL" that cover it. Each match's item is passed to the platform URI
        // handler.
        ClickableText(
            text = annotatedString,
            modifier = Modifier
                .constrainAs(description) {
                    top.linkTo(title.bottom, margin = 30.dp)
                    start.linkTo(parent.start)
                },
            style = MaterialTheme.typography.body2.copy(textAlign = TextAlign.Center),
            onClick = { offset ->
                annotatedString.getStringAnnotations(
                    tag = "URL",
                    start = offset,
                    end = offset
                ).forEach { annotation ->
                    uriHandler.openUri(annotation.item)
                }
            }
        )

        // The button is pinned 40 dp above the bottom edge regardless of the content's height, and
        // it spans the full width inside the 24 dp side padding.
        Button(
            onClick = gotItClicked,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(button) {
                    bottom.linkTo(parent.bottom, margin = 40.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {
            Text(
                text = stringResource(R.string.got_it),
                style = MaterialTheme.typography.button.copy(color = ExtendedPodiumTheme.colors.rawWhite)
            )
        }
    }
}

/**
 * First step of the flow: a headline and subtitle, with the Next button pushed to the bottom.
 */
@Composable
fun ColumnScope.FirstStep(onNextClicked: () -> Unit) {
    HeadlineTitle(title = stringResource(id = R.string.card_reader_setup_title))
    HeadlineSubtitle(subtitle = stringResource(id = R.string.card_reader_setup_subtitle))

    // With weight(1f, false), this spacer may take up to all of the leftover column height without
    // being forced to. Combined with fillMaxSize it expands into that space, which pushes the
    // button below it to the bottom edge.
    Spacer(modifier = Modifier
        .fillMaxSize()
        .weight(1f, false))

    Button(
        onClick = onNextClicked,
        modifier = Modifier
            .padding(16.dp)
            .height(40.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.action_next),
            style = MaterialTheme.typography.button.copy(color = ExtendedPodiumTheme.colors.rawWhite)
        )
    }
}

/**
 * Precise location step. The Tap to Pay flag switches the title resource and the form of the
 * subtitle.
 */
@Composable
fun ColumnScope.LocationStep(isTapToPay: Boolean, onAllowClicked: () -> Unit) {
    val titleStringRes = if(isTapToPay) R.string.tap_to_pay_setup_location_permission_title else R.string.card_reader_setup_location_permission_title
    HeadlineTitle(title = stringResource(id = titleStringRes))

    if (isTapToPay) {
        // The Tap to Pay subtitle is built from three strings joined with single spaces, with only
        // the middle part in bold. For example, the parts "A", "B" and "C" produce "A B C", with B
        // in bold.
        val annotatedString = buildAnnotatedString {
            append(stringResource(R.string.tap_to_pay_setup_location_permission_subtitle1) + " ")
            withStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(stringResource(R.string.tap_to_pay_setup_location_permission_subtitle2))
            }
            append(" " + stringResource(R.string.tap_to_pay_setup_location_permission_subtitle3))
        }

        HeadlineSubtitle(subtitle = annotatedString)
    } else {
        HeadlineSubtitle(subtitle = stringResource(R.string.card_reader_setup_location_permission_subtitle))
    }

    // The map artwork follows the system dark-mode setting.
    val isDarkTheme = isSystemInDarkTheme()
    // The weighted image takes the space between the text and the button. Crop scales it to fill
    // that area and clips the overflow instead of leaving gaps.
    Image(
        painter = painterResource(id = if (isDarkTheme) R.drawable.map_dark else R.drawable.map),
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 32.dp)
            .weight(1f, false),
        contentScale = ContentScale.Crop
    )

    Button(
        onClick = onAllowClicked,
        modifier = Modifier
            .padding(16.dp)
            .height(40.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.allow_precise_location),
            style = MaterialTheme.typography.button.copy(color = ExtendedPodiumTheme.colors.rawWhite)
        )
    }
}

/**
 * Bluetooth permission step. Unlike the location step, both the title and the subtitle resources
 * change with the Tap to Pay flag.
 */
@Composable
fun ColumnScope.BluetoothStep(isTapToPay: Boolean, onAllowClicked: () -> Unit) {
    val titleStringRes = if(isTapToPay) R.string.tap_to_pay_setup_bluetooth_permission_title else R.string.card_reader_setup_bluetooth_permission_title
    val subtitleStringRes = if(isTapToPay) R.string.tap_to_pay_setup_bluetooth_permission_subtitle else R.string.card_reader_setup_bluetooth_permission_subtitle

    HeadlineTitle(title = stringResource(id = titleStringRes))
    HeadlineSubtitle(subtitle = stringResource(id = subtitleStringRes))

    // The weighted Box takes the leftover height so the button stays at the bottom, while the icon
    // inside keeps its own size and is centered.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 32.dp)
            .weight(1f, false)) {
        Image(painter = painterResource(id = R.drawable.bluetooth_circle), contentDescription = null)
    }

    Button(
        onClick = onAllowClicked,
        modifier = Modifier
            .padding(16.dp)
            .height(40.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.allow_bluetooth),
            style = MaterialTheme.typography.button.copy(color = ExtendedPodiumTheme.colors.rawWhite)
        )
    }
}

/**
 * Previews the location step. The flow emits false once, so the bottom sheet stays hidden.
 */
@Preview
@Composable
private fun CardReaderSetupScreenPreview() {
    val state = CardReaderSetupViewState(step = SetupStep.LocationPermission)

    AppTheme {
        CardReaderSetupScreen(
            state = state,
            showModalEvent = flowOf(false),
            onBackPressed = {},
            onNextClicked = {},
            onAllowLocationClicked = {},
            onAllowBluetoothClicked = {}
        )
    }
}

/**
 * Previews the Bluetooth step with the sheet hidden.
 */
@Preview
@Composable
private fun CardReaderSetupScreenPreviewBluetooth() {
    val state = CardReaderSetupViewState(step = SetupStep.BluetoothPermission)

    AppTheme {
        CardReaderSetupScreen(
            state = state,
            showModalEvent = flowOf(false),
            onBackPressed = {},
            onNextClicked = {},
            onAllowLocationClicked = {},
            onAllowBluetoothClicked = {}
        )
    }
}

/**
 * Previews the location step in night mode, so the dark map artwork is shown.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun CardReaderSetupScreenPreview_Dark() {
    val state = CardReaderSetupViewState(step = SetupStep.LocationPermission)

    AppTheme {
        CardReaderSetupScreen(
            state = state,
            showModalEvent = flowOf(false),
            onBackPressed = {},
            onNextClicked = {},
            onAllowLocationClicked = {},
            onAllowBluetoothClicked = {}
        )
    }
}
