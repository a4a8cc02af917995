/*
 * Wraps CallsScreenActions and call data in the lambdas and composables the call history UI needs.
 * The tabs come in the order all, missed, voicemail, at indices 0 to 2, and a tap passes its index
 * back. Each paging helper fixes one tab for fetchNextPage. The row and content-type lambdas read
 * the given list by index, so the list's item count must come from that same list.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.phones.PhonesPlanModel
import com.lanvaria.ionicapp410897.ui.phones.freemium.ui.PhonesFreemiumTracker
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

// Pieces of CallsScreen: the tabs, the paging and dialog callbacks, and the call list's rows.

@Composable
fun callsTabsContent(selectedTabIndex: Int, actions: CallsScreenActions) {
    // The tab whose position equals selectedTabIndex is marked selected; for example, index 1
    // highlights the missed tab.
    listOf(R.string.all, R.string.missed, R.string.voicemail).forEachIndexed { index, label ->
        Tab(
            selected = selectedTabIndex == index,
            onClick = { actions.selectTabIndex(index) },
            text = { Text(stringResource(label)) }
        )
    }
}

/**
 * Each call builds a new lambda that captures actions.
 */
fun callsAllFetchNextPage(actions: CallsScreenActions): () -> Unit = { actions.fetchNextPage(CallHistoryTab.ALL) }

fun callsMissedFetchNextPage(actions: CallsScreenActions): () -> Unit = { actions.fetchNextPage(CallHistoryTab.MISSED) }

/**
 * Asks for the next voicemail page through the same fetchNextPage action the other tabs use.
 */
fun callsVoicemailRefresh(actions: CallsScreenActions): () -> Unit = { actions.fetchNextPage(CallHistoryTab.VOICEMAIL) }

/**
 * The dialog's confirm slot: one OK button that only dismisses the dialog.
 */
fun callsNoCallBackConfirm(actions: CallsScreenActions): @Composable () -> Unit = {
    TextButton(onClick = actions.dismissDialog) { Text(stringResource(R.string.ok)) }
}

/**
 * Feeds the tracker the minutes used and allowed in the current cycle, and passes the animation
 * flag and callbacks through unchanged.
 */
@Composable
fun callHistoryFreemiumTracker(
    phonesPlan: PhonesPlanModel,
    animateFreemiumState: Boolean,
    onLearnMoreClicked: () -> Unit,
    onAnimationFinished: () -> Unit,
) = PhonesFreemiumTracker(
    used = phonesPlan.cycleCallTimeMinutes,
    limit = phonesPlan.cycleLimitMinutes,
    animateUsageState = animateFreemiumState,
    onLearnMoreClicked = onLearnMoreClicked,
    onAnimationFinished = onAnimationFinished,
)

/**
 * Rows of the same call type share a content type, so the list can reuse their layouts.
 */
fun callHistoryContentType(calls: List<PhonesCallModel>): (Int) -> Any? = { index -> calls[index].type }

// Each row is a VoiceCall; showing the last loaded row asks for the next page while more remain.
fun callHistoryItemContent(
    calls: List<PhonesCallModel>,
    model: CallHistoryTabModel,
    fetchNextPage: () -> Unit,
    openCallDetails: (String) -> Unit,
    startCall: (String, PhonesContactModel?, LocationModel) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val call = calls[index]
    if (index == calls.lastIndex && !model.endOfPaginationReached) {
        // Keyed on the index, so the request fires once when the last row enters composition, not
        // on every recomposition; with 20 loaded calls, showing row 19 asks for more.
        LaunchedEffect(index) { fetchNextPage() }
    }
    if (index != 0) {
        // A divider goes above every row except the first.
        Divider(color = PodiumDesignSystem.colors.surface.primary.pageDivider)
    }
    VoiceCall(
        call = call,
        startCall = { startCall(call.consumerNumber, call.contact, call.location) },
        onInfoButtonClicked = openCallDetails,
    )
}
