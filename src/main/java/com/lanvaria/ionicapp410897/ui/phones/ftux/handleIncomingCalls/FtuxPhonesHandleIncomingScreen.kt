/*
 * Renders a first-run setup screen that asks whether the user answers incoming calls. It shows two
 * option cards and a Continue button. The screen holds no state of its own:
 * HandleIncomingCallsState decides which card is highlighted, and every click goes out through a
 * callback. As a result, a highlight only moves when the caller supplies new state with
 * yesSelected changed.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.handleIncomingCalls

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors

/**
 * Both cards are highlighted from the same flag, one directly and one negated, so exactly one card
 * is always highlighted, even before the user has chosen.
 */
@Composable
fun FtuxPhonesHandleIncomingScreen(
    state: HandleIncomingCallsState,
    onClickYes: () -> Unit,
    onClickContinue: () -> Unit,
    onClickNo: () -> Unit,
) {
    // Background is applied before padding, so the 20dp side insets and the 50dp bottom inset are
    // also painted white.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(Color.White)
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(55.dp))
        Text(
            text = stringResource(id = R.string.do_you_answer_incoming_calls),
            color = Color.Black,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h4
        )
        Spacer(modifier = Modifier.height(10.dp))
        // orgName fills the first format argument of the string resource.
        Text(
            text = stringResource(id = R.string.if_you_do_youll_be, state.orgName),
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.body1,
            lineHeight = 22.sp
        )
        // The yes card receives state.yesSelected as-is and is highlighted when it is true.
        Spacer(modifier = Modifier.height(20.dp))
        //Yes Please Card
        IncomingCallOptionCard(
            state.yesSelected,
            stringResource(id = R.string.yes_please),
            stringResource(id = R.string.im_at_front_desk),
            R.drawable.ic_check_circle_negative,
            iconTintColor = ExtendedPodiumTheme.colors.green,
            onClick = onClickYes
        )
        // The no card receives the negated flag, so yesSelected = false highlights this card
        // instead.
        Spacer(modifier = Modifier.height(20.dp))
        //No Thank you card
        IncomingCallOptionCard(
            !state.yesSelected,
            stringResource(id = R.string.no_thank_you),
            stringResource(id = R.string.my_team_transfers),
            R.drawable.ic_x_circle_solid,
            iconTintColor = ExtendedPodiumTheme.colors.red,
            onClick = onClickNo
        )
        // A weighted spacer takes all the height left in the full-height column, which pins the
        // Continue button to the bottom inset.
        Spacer(modifier = Modifier.weight(1f))
        // Continue is enabled whichever card is selected; deciding what the choice means is left
        // to onClickContinue.
        OutlinedButton(
            onClick = onClickContinue,
            modifier = Modifier.fillMaxWidth(),
            border = BorderStroke(1.dp, Color.Gray),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = Color.White

            )
        ) {
            ContinueButtonText()
        }

    }
}

/**
 * The Card overload that takes onClick is marked experimental in Material, so it needs this
 * opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IncomingCallOptionCard(
    isSelected: Boolean,
    title: String,
    subtitle: String,
    iconDrawable: Int,
    iconTintColor: Color,
    onClick: () -> Unit,
) {
    // An unselected card still draws its 2dp border, but in a transparent colour, so selecting a
    // card changes only the outline colour.
    val borderColor: Color = if (isSelected) PodiumColors.blueLighter else Color.Transparent

    // The border uses the same 8dp corner radius as the card shape, so the outline follows the
    // rounded corners.
    Card(
        onClick = onClick,
        modifier = Modifier
            .border(BorderStroke(2.dp, borderColor), RoundedCornerShape(8.dp))
            .background(Color.Transparent),
        shape = RoundedCornerShape(8.dp),
        elevation = 4.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .clip(RoundedCornerShape(8.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null contentDescription marks the icon as decorative, because the title text
            // carries the meaning. Its 20dp top padding matches the title's top padding, so the
            // icon and title line up.
            Icon(
                painterResource(iconDrawable), contentDescription = null,
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp)
                    .size(20.dp),
                tint = iconTintColor

            )
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 10dp start padding separates the title from the icon.
                Text(
                    text = title,
                    color = PodiumColors.blackLighter,
                    modifier = Modifier.padding(start = 10.dp, top = 20.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                // The 20dp end and bottom padding give the card its right and bottom inner
                // margins.
                Text(
                    text = subtitle,
                    color = PodiumColors.greyLight,
                    modifier = Modifier.padding(
                        start = 10.dp, top = 10.dp, end = 20.dp, bottom = 20.dp
                    ),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }

    }
}

@Preview
@Composable
fun NewVoiceHandleIncomingContentPreview() {
    // The three empty lambdas fill onClickYes, onClickContinue and onClickNo, in parameter order.
    FtuxPhonesHandleIncomingScreen(
        HandleIncomingCallsState(orgName = "Sample Org", yesSelected = true),
        {}, {}, {}
    )
}
