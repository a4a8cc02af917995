package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.Schedule
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

// Scaffold with an app bar and the schedule body; the recurring section is shown
// only while the recurring schedule is selected.
@Composable
fun PaymentScheduleScreen(
    viewModel: PaymentScheduleViewModel,
    onBackPressed: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, so no updates arrive in the
    // background.
    val state by viewModel.observableViewState.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
            ) {
                // The outer Box centres this; the width matches the body column so the bar lines
                // up with it. On screens narrower than 800dp the parent's constraints cap it at
                // the available width.
                Box(contentAlignment = Alignment.TopStart, modifier = Modifier.width(800.dp)) {
                    PodiumAppBar(
                        title = stringResource(id = R.string.payment_schedule),
                        onBackPressed = onBackPressed,
                        elevation = 0.dp
                    )
                }
            }
        },
        content = { padding ->
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
            ) {
                // The Scaffold's inner padding goes inside the width-limited column so the body
                // clears the app bar.
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .width(800.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Divider(color = ExtendedPodiumTheme.colors.divider)

                    PaymentScheduleContent(
                        state = state,
                        onOneTimeClicked = {
                            viewModel.setOneTimeSchedule()
                        },
                        onRecurringClicked = {
                            viewModel.setRecurringSchedule()
                        }
                    )
                    // Slides in from above by its own full height (offset -height) and back up on
                    // exit, fading both ways. Visibility follows only the schedule in the view
                    // state, so a tap shows the section only once the view model reports
                    // RECURRING.
                    AnimatedVisibility(
                        visible = state.paymentScheduleV2.schedule == Schedule.RECURRING,
                        enter = slideInVertically(
                            initialOffsetY = { -it }
                        ) + fadeIn(),
                        exit = slideOutVertically(
                            targetOffsetY = { -it }
                        ) + fadeOut(),
                    ) {
                        PaymentScheduleRecurringContent(viewModel, state)
                    }
                }
            }
        }
    )
}
