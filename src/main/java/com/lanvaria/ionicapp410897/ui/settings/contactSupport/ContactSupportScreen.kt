/*
 * Renders the contact-support screen: a scaffold with a back-enabled app bar whose body lists
 * three support options as bordered cards. ContactSupportScreenContent reads the current time in
 * the support zone and asks Utils.getSupportState for a state. The text and call cards respond to
 * taps only when that state is ALL_ENABLED, while the help-center card is always enabled. Each
 * card is drawn by ContactSupportLabel, which forwards taps to the matching
 * ContactSupportViewModel method. When a card is disabled, it greys its icon and text and adds a
 * caption beneath it.
 */
package com.lanvaria.ionicapp410897.ui.settings.contactSupport

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.Utils
import java.time.ZoneId
import java.time.ZonedDateTime

@Composable
fun ContactSupportScreen(viewModel: ContactSupportViewModel, onBackPressed: () -> Unit) {
    // The app bar's back action is passed straight through to the caller's onBackPressed, so this
    // screen does no navigation itself.
    Scaffold(
        topBar = {
            PodiumAppBar(title = stringResource(id = R.string.contact_support), onBackPressed = {
                onBackPressed.invoke()
            })
        }) {
        // it is the Scaffold's inner padding; applying it keeps the first card from being drawn
        // beneath the top bar.
        ContactSupportScreenContent(viewModel, modifier = Modifier.padding(it))
    }

}

@Composable
fun ContactSupportScreenContent(viewModel: ContactSupportViewModel, modifier: Modifier) {

    // Support availability is decided by the current time in the support team's time zone
    val supportTime = ZonedDateTime.now(ZoneId.of("America/Denver"))
    // The time is read on each composition, so the cards' enabled state changes only when this
    // composable recomposes; nothing here triggers recomposition when the time crosses a boundary.
    val timeState = Utils.getSupportState(supportTime)

    Column(
        modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // Text and call use the same condition, so they are always enabled or disabled together;
        // any state other than ALL_ENABLED disables both.
        ContactSupportLabel(icon = painterResource(id = R.drawable.ic_two_chat_bubbles),
            title = stringResource(id = R.string.text_support),
            description = stringResource(id = R.string.text_support_sub),
            enabled = timeState == Utils.ContactSupportOptionsState.ALL_ENABLED,
            onClick = { viewModel.onTextSupport() })
        Spacer(modifier = Modifier.height(16.dp))
        ContactSupportLabel(
            icon = painterResource(id = R.drawable.ic_phone_call),
            title = stringResource(id = R.string.call_support),
            description = stringResource(id = R.string.call_support_sub),
            enabled = timeState == Utils.ContactSupportOptionsState.ALL_ENABLED,
            onClick = { viewModel.onCallSupport() })
        Spacer(modifier = Modifier.height(16.dp))
        // Help center ignores timeState and stays tappable at any hour, so it never shows the
        // hours caption.
        ContactSupportLabel(icon = painterResource(id = R.drawable.ic_question_mark),
            title = stringResource(id = R.string.visit_help_center),
            description = stringResource(id = R.string.visit_help_center_sub),
            enabled = true,
            onClick = { viewModel.onVisitHelpCenter() })
    }
}

@Composable
fun ContactSupportLabel(
    icon: Painter,
    title: String,
    description: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The two branches differ only in clickable. Padding comes first so the 24dp inset lies
        // outside the tappable area. Clip precedes clickable so the press ripple stays inside the
        // rounded corners drawn by border.
        Column(modifier = if (enabled) Modifier
            .padding(horizontal = 24.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(
                1.dp,
                ExtendedPodiumTheme.colors.divider,
                RoundedCornerShape(12.dp)
            )
            .clickable(onClick = onClick) else Modifier
            .padding(horizontal = 24.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(
                1.dp,
                ExtendedPodiumTheme.colors.divider,
                RoundedCornerShape(12.dp)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Row(
                modifier = Modifier.padding(start = 22.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // contentDescription is null, so accessibility services read only the title and
                // description texts.
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.height(24.dp).width(24.dp),
                    tint = if(enabled)MaterialTheme.colors.onBackground else ExtendedPodiumTheme.colors.greyLight
                )

                Column(
                    modifier = Modifier.padding(start = 22.dp,
                        top = 24.dp, end = 16.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        color = if(enabled)MaterialTheme.colors.onBackground else ExtendedPodiumTheme.colors.greyLight,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.subtitle1
                    )
                    Text(
                        text = description,
                        color = if(enabled)MaterialTheme.colors.onBackground else ExtendedPodiumTheme.colors.greyLight,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.subtitle2
                    )
                }
            }
        }
        // Shown outside the bordered card and centered by the outer Column; its wording comes from
        // a string resource and does not vary with the state.
        if (!enabled)
            Text(
                text = stringResource(id = R.string.text_call_hours),
                color = ExtendedPodiumTheme.colors.greyLight,
                style = MaterialTheme.typography.caption
            )
    }
}
