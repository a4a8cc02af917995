/*
 * Provides composable lambdas filled with fixed demo data for the inbox drawer. They draw a
 * settings icon tinted light grey, a location header built from a placeholder LocationModel, and a
 * home menu header item.
 */
package com.lanvaria.ionicapp410897.ui.inbox

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.InboxHeaderUiState
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors

// Sample content for the inbox navigation drawer previews.
internal object InboxNavDrawerSingletons {
    val lambda1: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_settings),
            "",
            tint = PodiumColors.greyLight
        )
    }

    /**
     * InboxLocationHeader gets three empty callbacks here, so any action it triggers does nothing.
     */
    val lambda2: @Composable () -> Unit = {
        InboxLocationHeader(
            InboxHeaderUiState(
                true,
                LocationModel("123", "DEMO", "DEMO ADDRESS", "000 000 0000", false, ""),
                false
            ),
            {},
            {},
            {}
        )
    }

    /**
     * The only argument is a long string that repeats one phrase three times.
     */
    val lambda3: @Composable () -> Unit = {
        HeaderItemHomeMenu("demo test for preview address demo test for preview address demo test for preview address")
    }
}
