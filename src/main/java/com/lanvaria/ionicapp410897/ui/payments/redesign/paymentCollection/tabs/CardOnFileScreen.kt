/*
 * Renders the card-on-file tab of the payment collection flow from a PaymentCollectionViewState.
 * CardOnFileScreen picks one of two layouts. When cardOnFile has no message, it draws the stored
 * card through CreditCard and adds an authorize button. Otherwise it shows an empty-state
 * explanation and an add button. Both callbacks go straight to the buttons, so every action leaves
 * through the caller, and the preview functions render CreditCard once per brand with its default
 * values.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.CreditCardInformation
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.PaymentCollectionViewState
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.Utils
import kotlinx.coroutines.delay

@Composable
fun CardOnFileScreen(
    state: PaymentCollectionViewState,
    onAddClicked: () -> Unit,
    onAuthorizeClicked: () -> Unit
) {
    // Both labels are resolved here because stringResource is composable and cannot be called
    // inside the non-composable semantics lambdas below.
    val addCardOnFileButtonContentDescription = stringResource(id = R.string.add_card_on_file_button)
    val authorizeButtonContentDescription = stringResource(id = R.string.authorize_button)

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Wrapped in remember so the counter survives recomposition. Its only reader is the
        // Crossfade target in the empty-state branch.
        var showingCardImageIndex by remember { mutableStateOf(0) }
        // Keyed on Unit, the effect starts once when the screen enters composition and is
        // cancelled when it leaves. The infinite loop ends at a delay call. The index reads 0 at
        // start, 1 after 3 s, 2 after 6 s, and so on. It runs in both branches because it is
        // declared before the if.
        LaunchedEffect(Unit) {
            delay(3_000)

            while (true) {
                showingCardImageIndex++
                delay(3_000)
            }
        }

        val information = state.cardOnFile
        // A null cardOnFile also has a null message, so it takes this card layout too and the card
        // is drawn with the fallback values below.
        if (information?.message == null) {
            // weight(1F) gives this column all the height the button column leaves, which keeps
            // the button at the bottom of the screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(42.dp))
                // Matching is exact and case-sensitive on the brand string. A null brand or any
                // unlisted value, such as "Visa" with a capital letter, falls to Generic.
                val brand = when (information?.brand) {
                    "visa" -> CreditCardInformation.Visa
                    "mastercard" -> CreditCardInformation.Mastercard
                    "diners_club" -> CreditCardInformation.DinersClub
                    "union_pay" -> CreditCardInformation.UnionPay
                    "jcb" -> CreditCardInformation.JCB
                    "american_express" -> CreditCardInformation.AmEx
                    "discover" -> CreditCardInformation.Discover
                    else -> CreditCardInformation.Generic
                }

                // Overrides CreditCard's defaults: the padding is 52/66 dp instead of 46/62 dp and
                // the text is 12 sp instead of 10 sp. A missing name becomes an empty string.
                // Missing expiry parts are passed to Utils.formatDateCardOnFile as empty strings.
                CreditCard(
                    modifier = Modifier.padding(start = 52.dp, top = 0.dp, end = 52.dp, bottom = 66.dp),
                    creditCardInformation = brand,
                    last4Digits = information?.last4 ?: "1234",
                    name = state.name ?: "",
                    expDate = Utils.formatDateCardOnFile(
                        information?.expMonth ?: "",
                        information?.expYear ?: ""
                    ),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Monospace,
                        letterSpacing = 1.sp,
                        lineHeight = 12.sp
                    )
                )
            }

            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // Disabled while state.isProcessing is true, so the authorize callback cannot fire
                // again until the state clears that flag.
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 48.dp)
                        .semantics { contentDescription = authorizeButtonContentDescription },
                    onClick = onAuthorizeClicked,
                    enabled = !state.isProcessing
                ) {
                    // A null invoiceAmount is formatted as an empty string. The whole label,
                    // amount included, is then uppercased.
                    Text(
                        text = stringResource(R.string.authorize_card, state.invoiceAmount ?: "").uppercase()
                    )
                }
            }
        } else {
            // This layout is shown only when cardOnFile carries a non-null message, and the
            // message text itself is never displayed.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .weight(1F),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.no_card_on_file),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.body1.copy(
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 24.sp
                    )
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = stringResource(R.string.add_card_securely_store_card_information),
                    modifier = Modifier.padding(start = 30.dp, end = 30.dp),
                    color = ExtendedPodiumTheme.colors.podiumBodyGray,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2.copy(lineHeight = 20.sp)
                )

                Spacer(modifier = Modifier.height(18.dp))

                // Fades over 800 ms each time the index changes. Changes come every 3 s, so each
                // fade finishes before the next one starts.
                Crossfade(
                    targetState = showingCardImageIndex,
                    animationSpec = tween(durationMillis = 800)
                ) { _ ->
                }
            }

            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // Unlike the authorize button, this one has no enabled flag, so it stays tappable
                // while processing. Its surface background and 1 dp border set it apart from the
                // default button colours.
                Button(
                    border = BorderStroke(
                        width = 1.dp,
                        color = ExtendedPodiumTheme.colors.inboundMessageBackground
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { contentDescription = addCardOnFileButtonContentDescription }
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 48.dp),
                    onClick = onAddClicked,
                    colors = ButtonDefaults.buttonColors(backgroundColor = ExtendedPodiumTheme.colors.surface),
                ) {
                    Text(text = stringResource(R.string.add_card_on_file_button))
                }
            }
        }
    }
}

/**
 * The Box stacks two children. The brand image is centred, and the text column is aligned to the
 * bottom-start corner and drawn over it because it comes later. The modifier parameter applies
 * only to that text column, so its padding sets where the text sits on the image. The Box takes
 * full width, and its height comes from the image.
 */
@Composable
fun CreditCard(
    modifier: Modifier = Modifier.padding(start = 46.dp, top = 0.dp, end = 46.dp, bottom = 62.dp),
    creditCardInformation: CreditCardInformation,
    last4Digits: String = "1234",
    name: String = "Sam Sample",
    expDate: String = "01/29",
    style: TextStyle = TextStyle(
        color = Color.White,
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Monospace,
        letterSpacing = 1.sp,
        lineHeight = 10.sp
    )
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // contentDescription is null, so the image is treated as decorative and accessibility
        // services do not announce the brand.
        Image(
            painter = painterResource(id = creditCardInformation.resourceId),
            modifier = Modifier.align(Alignment.Center),
            contentDescription = null,
        )
        Column(
            modifier = modifier.align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween places the masked number at the left edge and the expiry at the right
            // edge of the padded column.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The prefix is fixed masking dots. last4Digits is appended as given, with no
                // check on its length or content.
                Text(
                    text = "•••• •••• •••• $last4Digits",
                    style = style
                )
                Text(
                    text = expDate,
                    style = style
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // An empty name still takes its line, so the 16 dp spacer and layout do not shift.
            Text(
                text = name,
                style = style
            )
        }
    }
}

/**
 * Each preview passes only the brand, so number, name, expiry, padding and style all come from
 * CreditCard's defaults.
 */
@Preview(showBackground = true)
@Composable
fun CardOnFileScreenMasterCardPreview() {
    CreditCard(creditCardInformation = CreditCardInformation.Mastercard)
}

@Preview(showBackground = true)
@Composable
fun CardOnFileScreenVisaPreview() {
    CreditCard(creditCardInformation = CreditCardInformation.Visa)
}

@Preview(showBackground = true)
@Composable
fun CardOnFileScreenDiscoverPreview() {
    CreditCard(creditCardInformation = CreditCardInformation.Discover)
}

@Preview(showBackground = true)
@Composable
fun CardOnFileScreenAmericanExpressPreview() {
    CreditCard(creditCardInformation = CreditCardInformation.AmEx)
}

@Preview(showBackground = true)
@Composable
fun CardOnFileScreenJCBPreview() {
    CreditCard(creditCardInformation = CreditCardInformation.JCB)
}

@Preview(showBackground = true)
@Composable
fun CardOnFileScreenUnionPayPreview() {
    CreditCard(creditCardInformation = CreditCardInformation.UnionPay)
}

@Preview(showBackground = true)
@Composable
fun CardOnFileScreenDinersClubPreview() {
    CreditCard(creditCardInformation = CreditCardInformation.DinersClub)
}

@Preview(showBackground = true)
@Composable
fun CardOnFileScreenUnknownPreview() {
    // Generic is the same image the screen falls back to for a null or unrecognised brand string.
    CreditCard(creditCardInformation = CreditCardInformation.Generic)
}
