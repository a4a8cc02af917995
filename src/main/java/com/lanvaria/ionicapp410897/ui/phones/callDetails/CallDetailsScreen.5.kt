package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

// Asks whether the call summary was helpful, with "no" and "yes" buttons
// laid out in a constraint layout.

@Composable
fun SummaryFeedback(
    onYesClicked: () -> Unit,
    onNoClicked: () -> Unit,
) {
    ConstraintLayout(
        Modifier.fillMaxWidth()
    ) {
        val (flashIcon, helpfulText, btnFeedbackNo, btnFeedbackYes) = createRefs()

        // The icon has a null content description, so it is decorative and the question text
        // carries the meaning.
        Icon(
            painterResource(R.drawable.ic_lightning_outline), null,
            Modifier.constrainAs(flashIcon) {
                top.linkTo(parent.top)
                centerHorizontallyTo(parent)
            },
            PodiumColors.greyLighter
        )

        Text(
            stringResource(R.string.was_call_summary_helpful),
            Modifier.constrainAs(helpfulText) {
                top.linkTo(flashIcon.bottom)
                centerHorizontallyTo(parent)
            },
            color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
            style = MaterialTheme.typography.caption
        )

        // A transparent background with all five elevations at zero leaves only the border, giving
        // a flat outlined button.
        Button(
            onNoClicked,
            Modifier.constrainAs(btnFeedbackNo) {
                top.linkTo(helpfulText.bottom)
                start.linkTo(parent.start)
                // The No end links to the Yes start, and the Yes start links back to the No end.
                // These mutual links form a horizontal chain, so the two buttons share the row
                // between the parent edges.
                end.linkTo(btnFeedbackYes.start)
            },
            border = BorderStroke(1.dp, PodiumColors.silverBase),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
            shape = RoundedCornerShape(6.dp)
        ) {

        }

        Button(
            onYesClicked,
            Modifier.constrainAs(btnFeedbackYes) {
                // Both buttons are pinned to the top of the No button, so they stay on one row
                // below the question.
                top.linkTo(btnFeedbackNo.top)
                start.linkTo(btnFeedbackNo.end)
                end.linkTo(parent.end)
            },
            border = BorderStroke(1.dp, PodiumColors.silverBase),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
            shape = RoundedCornerShape(6.dp)
        ) {

        }
    }
}
