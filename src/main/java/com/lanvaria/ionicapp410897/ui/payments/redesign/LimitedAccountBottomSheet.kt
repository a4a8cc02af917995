/*
 * Shows a full-width modal bottom-sheet body that lists three payment benefits above a setup
 * button and a terms link. LimitedAccountBottomSheet lays out a header box, a heading, three
 * PaymentBenefitItem rows, the continue button and the terms text, all from string and drawable
 * resources. It keeps no state of its own. The caller receives close and continue through the two
 * callbacks, and may also pass a sheet state and scope so that continue hides the sheet. The
 * preview renders the sheet with no-op callbacks and no sheet state.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign

import androidx.annotation.DrawableRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.lanvaria.ionicapp410897.ui.common.gradientBackground
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Close only invokes onClickClose and leaves the sheet's state alone, so hiding on close is the
 * caller's job. Continue also hides the sheet, but only when bottomSheetScope is non-null; with a
 * scope and a null state the launched block does nothing.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
fun LimitedAccountBottomSheet(
    onClickClose: () -> Unit,
    onClickContinue: () -> Unit,
    bottomSheetState: ModalBottomSheetState? = null,
    bottomSheetScope: CoroutineScope? = null
) {
    // Both values are read here, during composition, because stringResource and
    // LocalUriHandler.current are composable reads that the semantics and clickable lambdas below
    // cannot make.
    val closeContentDescription = stringResource(R.string.close)
    val uriHandler = LocalUriHandler.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .gradientBackground(
                colors = listOf(PodiumColors.blackLighter, PodiumColors.blackBase),
                angle = -90f
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The close button and the header image share one Box and overlap. The button is pinned to
        // the top-end corner, and the image is pushed 35dp down so that it starts beneath the
        // button's 15dp inset.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // The icon's own description is null and the label is set on the IconButton instead,
            // so accessibility services announce the whole button once as the close action.
            IconButton(onClick = onClickClose, modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 15.dp, end = 15.dp)
                .semantics { contentDescription = closeContentDescription }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    tint = Color.White
                )
            }
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 35.dp)
                    .height(80.dp),
                painter = painterResource(id = R.drawable.ic_payments_chat),
                contentDescription = null
            )
        }
        Column(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(5.dp))
            // With no fillMaxWidth, the Text is only as wide as its longest line, so
            // TextAlign.Center centers wrapped lines against each other while the block itself
            // stays start-aligned by the parent Column.
            Text(
                text = stringResource(id = R.string.get_paid_up_to_5x_faster_with_text),
                style = TextStyle(
                    fontSize = 35.sp,
                    fontWeight = FontWeight(700)
                ),
                color = Color.White,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            PaymentBenefitItem(
                iconResourceId = R.drawable.ic_check_circle,
                title = stringResource(R.string.multiple_ways_to_pay),
                subTitle = stringResource(R.string.never_miss_a_sale_with_text_and_in_person_card_reader_payment_solutions)

            )

            PaymentBenefitItem(
                iconResourceId = R.drawable.ic_circle_slash_no_with_padding,
                title = stringResource(R.string.no_start_up_or_monthly_fees),
                subTitle = stringResource(R.string.process_all_major_credit_cards_with_competitive_rates_and_fees)
            )

            PaymentBenefitItem(
                iconResourceId = R.drawable.ic_lock,
                title = stringResource(R.string.safe_and_secure),
                subTitle = stringResource(R.string.never_miss_a_sale_with_text_and_in_person)
            )

            // hide() is a suspend call launched in the caller's scope, so onClickContinue runs
            // right away and does not wait for the hide animation to finish.
            Button(
                onClick = {
                    if (bottomSheetScope != null) {
                        bottomSheetScope.launch { bottomSheetState?.hide() }
                    }
                    onClickContinue()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp)
                    .height(40.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = PodiumColors.silverLightest,
                    contentColor = PodiumColors.silverLight
                )
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Color.Unspecified disables tinting, so the logo keeps the colors drawn in
                    // the resource rather than taking the button's contentColor.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_payments_podium_logo),
                        contentDescription = null,
                        tint = Color.Unspecified,
                        modifier = Modifier.size(30.dp)
                    )
                    // The explicit color in this style overrides the button's contentColor for the
                    // label.
                    Text(
                        modifier = Modifier.padding(start = 10.dp),
                        text = stringResource(id = R.string.continue_to_setup),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            color = PodiumColors.blackLighter
                        )
                    )
                }
            }

            // The trailing space inside the template separates the lead-in text from the
            // underlined span. Without it the two strings would run together.
            val terms = buildAnnotatedString {
                append("${stringResource(id = R.string.by_continuing_you_agree_to)} ")
                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                    append(stringResource(id = R.string.terms_and_conditions))
                }
            }
            // The click target is the whole Text, not just the underlined span. Because clickable
            // comes before padding in the chain, the 12dp top padding is also part of the tappable
            // area.
            Text(
                text = terms,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The URI is a fixed string, and it is opened through the platform handler
                        // captured at composition.
                        uriHandler.openUri("https://legal.company.example/#paymentstos-us")
                    }
                    .padding(top = 12.dp),
                style = TextStyle(
                    color = PodiumColors.greyLighter,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400)
                ),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}

/**
 * Renders one benefit as a tinted icon and title on one row, with the subtitle beneath.
 */
@ExperimentalMaterialApi
@Composable
fun PaymentBenefitItem(@DrawableRes iconResourceId: Int, title: String, subTitle: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .padding(top = 18.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 10dp end padding is inside the 30dp size, so the glyph draws at 20dp. The icon
            // still takes 30dp of row width, which the subtitle's start padding matches.
            Icon(
                painter = painterResource(id = iconResourceId),
                tint = PodiumColors.blueBase,
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .padding(end = 10.dp)
            )
            Text(
                text = title,
                style = MaterialTheme.typography.body1.copy(color = PodiumColors.silverLightest)
            )
        }
        // A start padding of 30dp equals the icon's full width, so the subtitle's first character
        // lines up under the title's first character.
        Text(
            text = subTitle,
            modifier = Modifier.padding(start = 30.dp, top = 2.dp),
            style = MaterialTheme.typography.body2.copy(
                color = PodiumColors.greyLightest
            )
        )
    }
}


/**
 * Omits the sheet state and scope, so continue in the preview only calls the empty lambda and
 * never launches a hide.
 */
@Preview(showSystemUi = false)
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
fun LimitedAccountBottomSheetPreview() {
    LimitedAccountBottomSheet(onClickClose = {}, onClickContinue = {})
}
