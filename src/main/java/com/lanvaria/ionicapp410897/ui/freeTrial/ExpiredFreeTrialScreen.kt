/*
 * Draws the screen shown once a free trial has expired: a full-width column over a dark gradient
 * holding a logo, a title, a message and one button. The only input that changes the content is
 * isOwner, which picks the message text. Tapping the button just calls the supplied
 * onSignInClicked lambda, so the caller decides what happens next.
 */
package com.lanvaria.ionicapp410897.ui.freeTrial

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.gradientBackground
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun ExpiredFreeTrialScreen(
    isOwner: Boolean,
    onSignInClicked: () -> Unit
) {
    // Both colors feed the gradient, and the bottom color is also painted as a solid background
    // before gradientBackground in the modifier chain.
    val gradientColorTop = Color(0xFF2B3039)
    val gradientColorBottom = Color(0xFF0B0C10)

    // The column fills only the width, so its height comes from its children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(gradientColorBottom)
            .gradientBackground(
                colors = listOf(gradientColorTop, gradientColorBottom),
                angle = -70f
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A Spacer with only top padding still takes up that 40dp, which gives the gap above the
        // logo.
        Spacer(modifier = Modifier.padding(top = 40.dp))
        // FillHeight scales the logo to the fixed 48dp height, and the 90dp bottom padding
        // separates it from the title. A null contentDescription marks the logo as decorative for
        // accessibility.
        Image(
            painter = painterResource(id = R.drawable.podium_logo_white),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 24.dp, bottom = 90.dp)
                .height(48.dp),
            contentScale = ContentScale.FillHeight
        )
        Text(
            text = stringResource(id = R.string.expired_free_trial_title),
            modifier = Modifier.padding(horizontal = 32.dp),
            fontSize = 34.sp,
            fontWeight = FontWeight.Bold,
            color = Color.White
        )
        Spacer(modifier = Modifier.height(24.dp))
        // isOwner true selects the owner message, false the not-owner one.
        val textResId = if (isOwner) R.string.expired_free_trial_owner_text
        else R.string.expired_free_trial_not_owner_text
        Text(
            text = stringResource(textResId),
            modifier = Modifier.padding(horizontal = 32.dp),
            fontSize = 16.sp,
            lineHeight = 24.sp,
            color = Color.White
        )
        // Padding comes before fillMaxWidth, so the button keeps a 32dp inset on every side. Its
        // label is a literal string, unlike the other texts, which come from string resources.
        Button(
            onClick = onSignInClicked,
            modifier = Modifier
                .padding(all = 32.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White,
                contentColor = ExtendedPodiumTheme.colors.black
            ),
            content = {
                Text(
                    text = "Sign out",
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp
                )
            }
        )
    }
}
