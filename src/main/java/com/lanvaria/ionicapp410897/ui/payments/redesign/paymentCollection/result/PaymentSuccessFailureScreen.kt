/*
 * Renders the end state of a payment flow: a top bar with only a close icon, then a loading
 * indicator, a generic error, or an icon with a title, detail text and one or two buttons taken
 * from a PaymentSuccessFailureType. PaymentSuccessFailureScreen picks which of these to show from
 * the model. SuccessFailureContent then splits the height between ImageWithText above and
 * BottomButtons below, and both read their resources from the same type. A confetti burst is added
 * for types whose hasBackgroundAnimation is true, and the Preview functions render each result
 * type in light and dark mode.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.ErrorScreen
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

import java.util.Locale
import java.util.concurrent.TimeUnit

import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter

/**
 * Holds no state and recomposes from the model alone. onCloseClicked is wired to the top bar's
 * close icon and onPrimaryButtonClicked to the first button. onSecondaryButtonClicked goes to the
 * second button, which appears only when the type defines secondaryButtonResourceId; a null
 * callback leaves that button doing nothing.
 */
@Composable
fun PaymentSuccessFailureScreen(
    model: PaymentSuccessFailureModel,
    onCloseClicked: () -> Unit,
    onPrimaryButtonClicked: () -> Unit,
    onSecondaryButtonClicked: (() -> Unit)? = null
) {
    // The top bar and the content are each wrapped in a full-width centring box, so both sit in
    // the same centred lane of at most 800dp.
    Scaffold(
        topBar = {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The inner box caps the bar at 800dp while the full-width outer box centres it.
                // width() still respects incoming constraints, so on a 400dp-wide phone the bar is
                // 400dp wide, and on a 1280dp tablet it is 800dp with 240dp left on each side.
                Box(
                    modifier = Modifier.width(800.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The title is empty, so only the close icon shows. Tapping it goes through
                    // onBackPressed to onCloseClicked, and elevation 0 keeps the bar flat against
                    // the content.
                    PodiumAppBar(
                        title = "",
                        onBackPressed = onCloseClicked,
                        navigationIconResource = R.drawable.ic_close,
                        elevation = 0.dp
                    )
                }
            }
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Uses the same 800dp cap as the top bar so the content lines up under the close
                // icon. The Scaffold padding is applied inside that width, which keeps the content
                // clear of the top bar.
                Column(
                    modifier =
                    Modifier
                        .width(800.dp)
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Loading takes precedence, so a model with isLoading set and a type present
                    // still shows only the loading screen in this column.
                    if (model.isLoading) {
                        LoadingScreen()
                    } else {
                        // When the model is not loading and has no type there is nothing to
                        // describe, so a generic error message is shown instead of the content.
                        if (model.type == null) {
                            ErrorScreen(stringResource(id = R.string.something_went_wrong))
                        } else {
                            // Here model.type is smart-cast to non-null. The error code, message
                            // and contact name are passed through unchanged, and each may be null.
                            SuccessFailureContent(
                                type = model.type,
                                stripeErrorCode = model.errorCode,
                                errorMessage = model.errorMessage,
                                contactName = model.contactName,
                                onPrimaryButtonClicked = onPrimaryButtonClicked,
                                onSecondaryButtonClicked = onSecondaryButtonClicked
                            )
                        }
                    }
                }
            }
        }
    )
    // Confetti burst for result types that ask for a background animation
    model.type?.let { type ->
        if (type.hasBackgroundAnimation == true) {
            // Four colour values for the particles, handed to Konfetti as plain ints.
            val colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)
            // Emits at most 100 particles over a 100 ms window, giving a single short burst rather
            // than a continuous stream.
            val emitterConfig =
                Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100)
            // Emitted after and outside the Scaffold and keyed only on the type, so it also
            // appears while isLoading is true if the model already carries an animated type.
            // Spread 360 fires in every direction, and speed from 0 to 30 lands particles at mixed
            // distances. Damping 0.9 slows them as they travel, and Position.Relative(0.5, 0.3)
            // puts the origin at the horizontal centre, 30% down from the top of the view.
            KonfettiView(
                parties =
                listOf(
                    Party(
                        spread = 360,
                        speed = 0f,
                        maxSpeed = 30f,
                        damping = 0.9f,
                        colors = colors,
                        emitter = emitterConfig,
                        position = Position.Relative(0.5, 0.3)
                    )
                )
            )
        }
    }
}

/**
 * Stacks the icon-and-text block above the buttons for a known type. The default modifier makes
 * the column simply fill the space it is given.
 */
@Composable
private fun SuccessFailureContent(
    type: PaymentSuccessFailureType,
    stripeErrorCode: String?,
    errorMessage: String?,
    contactName: String?,
    modifier: Modifier = Modifier,
    onPrimaryButtonClicked: () -> Unit,
    onSecondaryButtonClicked: (() -> Unit)?
) {
    // fillMaxSize is needed so that the weighted child below has a bounded height to divide.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) makes the text block measure last and take whatever height the spacer and
        // buttons leave. For example, with 700dp available and buttons needing 180dp, it gets 700
        // - 24 - 180 = 496dp, which pins the buttons to the bottom.
        ImageWithText(
            modifier = Modifier.weight(1f),
            type = type,
            stripeErrorCode = stripeErrorCode,
            errorMessage = errorMessage,
            contactName = contactName
        )
        Spacer(modifier = Modifier.height(24.dp))
        // BottomButtons receives a bare Modifier, so its own fillMaxWidth and padding are the only
        // layout applied to it.
        BottomButtons(
            modifier = Modifier,
            type = type,
            onPrimaryButtonClicked = onPrimaryButtonClicked,
            onSecondaryButtonClicked = onSecondaryButtonClicked
        )
    }
}

/**
 * Centres the result icon, title and detail text. Which detail lines appear depends on the type
 * and on the value -1 for secondaryTitleResourceId.
 */
@Composable
private fun ImageWithText(
    modifier: Modifier,
    type: PaymentSuccessFailureType,
    stripeErrorCode: String?,
    errorMessage: String?,
    contactName: String?
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Follows the device's dark-mode setting, so a system switch or a night-mode preview swaps
        // to iconResourceIdDark.
        val iconResourceId =
            if (isSystemInDarkTheme()) type.iconResourceIdDark else type.iconResourceId
        // A null content description makes accessibility services skip the image, leaving the
        // title text to carry the meaning.
        Image(painter = painterResource(id = iconResourceId), contentDescription = null)
        Spacer(modifier = Modifier.height(24.dp))
        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title always comes from the type's resource; only the lines below it vary with
            // the error data.
            Text(
                text = stringResource(id = type.primaryTitleResourceId),
                style = MaterialTheme.typography.h6,
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Only these two failure types show the error-code line. They show it even when the
            // code is null, as an empty line followed by the 30dp spacer.
            if (type == PaymentSuccessFailureType.CARD_DECLINED_FAILURE || type == PaymentSuccessFailureType.TERMINAL_ERROR) {
                Text(
                    text = stripeErrorCode ?: "",
                    color = ExtendedPodiumTheme.colors.podiumBodyGray,
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(30.dp))
            }
            // -1 marks a type with no secondary title resource. In that case the model's error
            // message is shown instead, or an empty string when the message is null.
            if (type.secondaryTitleResourceId == -1) {
                Text(
                    text = errorMessage ?: "",
                    color = ExtendedPodiumTheme.colors.podiumBodyGray,
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center
                )
            } else {
                // The contact name is passed as a format argument. A resource with a placeholder
                // gets it filled, a resource without one ignores the extra argument, and a null
                // name becomes an empty string in the sentence.
                Text(
                    text =
                    stringResource(
                        id = type.secondaryTitleResourceId,
                        contactName ?: ""
                    ),
                    color = ExtendedPodiumTheme.colors.podiumBodyGray,
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Draws the primary button and, only when the type defines secondaryButtonResourceId, a second
 * button below it. The 26dp top and 48dp bottom padding keep the buttons away from the text and
 * the screen edge.
 */
@Composable
private fun BottomButtons(
    modifier: Modifier,
    type: PaymentSuccessFailureType,
    onPrimaryButtonClicked: () -> Unit,
    onSecondaryButtonClicked: (() -> Unit)? = null
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(top = 26.dp, bottom = 48.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Looked up once so the same string feeds both the accessibility description and the
        // visible label.
        val buttonText = stringResource(id = type.primaryButtonResourceId)
        // The semantics description keeps the original casing, so screen readers do not receive
        // the uppercased label. The background colour comes from the type, with white text on top.
        Button(
            onClick = onPrimaryButtonClicked,
            modifier = Modifier
                .semantics { contentDescription = buttonText }
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            colors =
            ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = type.primaryButtonColorResourceId),
                contentColor = Color.White
            )
        ) {
            // Locale.ROOT makes uppercasing independent of the device language, so characters such
            // as a lowercase i map the same way on every device.
            Text(
                text = buttonText.uppercase(Locale.ROOT),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = MaterialTheme.typography.button
            )
        }
        // A null secondaryButtonResourceId skips the whole second button, so types without one
        // never show it, whatever callback was passed.
        type.secondaryButtonResourceId?.let {
            val secondaryButtonText = stringResource(it)
            // The click is forwarded only if a callback was supplied; with a null callback the
            // button still renders but does nothing.
            Button(
                onClick = { onSecondaryButtonClicked?.invoke() },
                modifier =
                Modifier
                    .semantics { contentDescription = secondaryButtonText }
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                colors =
                ButtonDefaults.buttonColors(
                    backgroundColor = ExtendedPodiumTheme.colors.paymentSecondaryButton,
                    contentColor = MaterialTheme.colors.onSurface
                )
            ) {
                Text(
                    secondaryButtonText.uppercase(Locale.ROOT),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = MaterialTheme.typography.button
                )
            }
        }
    }
}

/**
 * Light and dark previews come in pairs. The dark ones set UI_MODE_NIGHT_YES, which makes
 * isSystemInDarkTheme true and selects the dark icon. Every preview passes isLoading false and a
 * non-null type, so each shows the content branch.
 */
@Preview("2. Charge Card (Light) - Success", group = "### Payment ###")
@Composable
fun PaymentChargeCardSuccessScreenPreview() {
    AppTheme {
        PaymentSuccessFailureScreen(
            model =
            PaymentSuccessFailureModel(
                isLoading = false,
                type = PaymentSuccessFailureType.CHARGE_CARD_SUCCESS,
                errorCode = null,
                errorMessage = null,
                contact = null
            ),
            onCloseClicked = {},
            onPrimaryButtonClicked = {},
            onSecondaryButtonClicked = {}
        )
    }
}

@Preview("2. Charge Card (Dark) - Success", group = "### Payment ###", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PaymentChargeCardSuccessScreenDarkPreview() {
    AppTheme {
        PaymentSuccessFailureScreen(
            model =
            PaymentSuccessFailureModel(
                isLoading = false,
                type = PaymentSuccessFailureType.CHARGE_CARD_SUCCESS,
                errorCode = null,
                errorMessage = null,
                contact = null
            ),
            onCloseClicked = {},
            onPrimaryButtonClicked = {},
            onSecondaryButtonClicked = {}
        )
    }
}

@Preview("3. Send Request (Light) - Success", group = "### Payment ###")
@Composable
fun PaymentSendRequestSuccessScreenPreview() {
    AppTheme {
        PaymentSuccessFailureScreen(
            model =
            PaymentSuccessFailureModel(
                isLoading = false,
                type = PaymentSuccessFailureType.SEND_REQUEST_SUCCESS,
                errorCode = null,
                errorMessage = null,
                contact = ContactEntity.create(fullName = "Sam Example", email = null, phone = null)
            ),
            onCloseClicked = {},
            onPrimaryButtonClicked = {},
            onSecondaryButtonClicked = {}
        )
    }
}

@Preview("3. Send Request (Dark) - Success", group = "### Payment ###", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PaymentSendRequestSuccessScreenDarkPreview() {
    AppTheme {
        PaymentSuccessFailureScreen(
            model =
            PaymentSuccessFailureModel(
                isLoading = false,
                type = PaymentSuccessFailureType.SEND_REQUEST_SUCCESS,
                errorCode = null,
                errorMessage = null,
                contact = ContactEntity.create(fullName = "Sam Example", email = null, phone = null)
            ),
            onCloseClicked = {},
            onPrimaryButtonClicked = {},
            onSecondaryButtonClicked = {}
        )
    }
}

/**
 * The card-declined previews are the only ones with an error code and message, so they exercise
 * the error-code line under the title.
 */
@Preview("4. Card Declined (Light) - Failure", group = "### Payment ###")
@Composable
fun PaymentCardDeclinedFailureScreenPreview() {
    AppTheme {
        PaymentSuccessFailureScreen(
            model =
            PaymentSuccessFailureModel(
                isLoading = false,
                type = PaymentSuccessFailureType.CARD_DECLINED_FAILURE,
                errorCode = "123",
                errorMessage = "Transaction declined",
                contact = null
            ),
            onCloseClicked = {},
            onPrimaryButtonClicked = {},
            onSecondaryButtonClicked = {}
        )
    }
}

@Preview("4. Card Declined (Dark) - Failure", group = "### Payment ###", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PaymentCardDeclinedFailureScreenDarkPreview() {
    AppTheme {
        PaymentSuccessFailureScreen(
            model =
            PaymentSuccessFailureModel(
                isLoading = false,
                type = PaymentSuccessFailureType.CARD_DECLINED_FAILURE,
                errorCode = "123",
                errorMessage = "Transaction declined",
                contact = null
            ),
            onCloseClicked = {},
            onPrimaryButtonClicked = {},
            onSecondaryButtonClicked = {}
        )
    }
}

/**
 * The reader-related failure types follow. Each pair differs only in uiMode.
 */
@Preview("5. Reconnect Reader (Light) - Failure", group = "### Payment ###")
@Composable
fun PaymentReconnectReaderFailureScreenPreview() {
    AppTheme {
        PaymentSuccessFailureScreen(
            model =
            PaymentSuccessFailureModel(
                isLoading = false,
                type = PaymentSuccessFailureType.RECONNECT_READER_FAILURE,
                errorCode = null,
                errorMessage = null,
                contact = null
            ),
            onCloseClicked = {},
            onPrimaryButtonClicked = {},
            onSecondaryButtonClicked = {}
        )
    }
}

@Preview("5. Reconnect Reader (Dark) - Failure", group = "### Payment ###", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PaymentReconnectReaderFailureScreenDarkPreview() {
    AppTheme {
        PaymentSuccessFailureScreen(
            model =
            PaymentSuccessFailureModel(
                isLoading = false,
                type = PaymentSuccessFailureType.RECONNECT_READER_FAILURE,
                errorCode = null,
                errorMessage = null,
                contact = null
            ),
            onCloseClicked = {},
            onPrimaryButtonClicked = {},
            onSecondaryButtonClicked = {}
        )
    }
}

/**
 * As in every preview here, the secondary callback is an empty lambda. Where the type defines a
 * second button, it renders and does nothing when tapped.
 */
@Preview("6.1 Connect to a Reader (Light) - Reconnect Failure", group = "### Payment ###")
@Composable
fun PaymentCardDetailsFailureScreenPreview() {
    AppTheme {
        PaymentSuccessFailureScreen(
            model =
            PaymentSuccessFailureModel(
                isLoading = false,
                type = PaymentSuccessFailureType.CONNECT_TO_READER_FAILURE,
                errorCode = null,
                errorMessage = null,
                contact = null
            ),
            onCloseClicked = {},
            onPrimaryButtonClicked = {},
            onSecondaryButtonClicked = {}
        )
    }
}

@Preview("6.1 Connect to a Reader (Dark) - Reconnect Failure", group = "### Payment ###", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PaymentCardDetailsFailureScreenDarkPreview() {
    AppTheme {
        PaymentSuccessFailureScreen(
            model =
            PaymentSuccessFailureModel(
                isLoading = false,
                type = PaymentSuccessFailureType.CONNECT_TO_READER_FAILURE,
                errorCode = null,
                errorMessage = null,
                contact = null
            ),
            onCloseClicked = {},
            onPrimaryButtonClicked = {},
            onSecondaryButtonClicked = {}
        )
    }
}

@Preview("6.2 Reader Not Activated (Light) - Location Failure", group = "### Payment ###")
@Composable
fun PaymentReadersNotActivatedFailureScreenPreview() {
    AppTheme {
        PaymentSuccessFailureScreen(
            model =
            PaymentSuccessFailureModel(
                isLoading = false,
                type = PaymentSuccessFailureType.READER_NOT_ACTIVATED_FAILURE,
                errorCode = null,
                errorMessage = null,
                contact = null
            ),
            onCloseClicked = {},
            onPrimaryButtonClicked = {},
            onSecondaryButtonClicked = {}
        )
    }
}

@Preview("6.2 Reader Not Activated (Dark) - Location Failure", group = "### Payment ###", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PaymentReadersNotActivatedFailureScreenDarkPreview() {
    AppTheme {
        PaymentSuccessFailureScreen(
            model =
            PaymentSuccessFailureModel(
                isLoading = false,
                type = PaymentSuccessFailureType.READER_NOT_ACTIVATED_FAILURE,
                errorCode = null,
                errorMessage = null,
                contact = null
            ),
            onCloseClicked = {},
            onPrimaryButtonClicked = {},
            onSecondaryButtonClicked = {}
        )
    }
}

/**
 * With a null error message, this send-request failure shows an empty detail line if its type's
 * secondaryTitleResourceId is -1.
 */
@Preview("7. Send Request (Light) - Failure", group = "### Payment ###")
@Composable
fun PaymentSendRequestFailureScreenPreview() {
    AppTheme {
        PaymentSuccessFailureScreen(
            model =
            PaymentSuccessFailureModel(
                isLoading = false,
                type = PaymentSuccessFailureType.SEND_REQUEST_FAILURE,
                errorCode = null,
                errorMessage = null,
                contact = null
            ),
            onCloseClicked = {},
            onPrimaryButtonClicked = {},
            onSecondaryButtonClicked = {}
        )
    }
}

@Preview("7. Send Request (Dark) - Failure", group = "### Payment ###", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PaymentSendRequestFailureScreenDarkPreview() {
    AppTheme {
        PaymentSuccessFailureScreen(
            model =
            PaymentSuccessFailureModel(
                isLoading = false,
                type = PaymentSuccessFailureType.SEND_REQUEST_FAILURE,
                errorCode = null,
                errorMessage = null,
                contact = null
            ),
            onCloseClicked = {},
            onPrimaryButtonClicked = {},
            onSecondaryButtonClicked = {}
        )
    }
}
