/*
 * Renders the payment collection UI as a centered top bar, a row of pills and a horizontal pager,
 * all driven by the one PagerState held in the view state. Pills and pager share that pager state,
 * so tapping a pill animates the pager and the pager's current page decides which pill is
 * highlighted. Settled page changes go upward through onPageChanged, and every other user action
 * is passed to the callback of the matching tab screen. The order of availableScreens sets both
 * the pill order and the page order.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs.CardOnFileScreen
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs.ChargeCardScreen
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs.ManualEntryScreen
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs.SendRequestScreen
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs.TapToPayScreen
import com.stripe.android.model.CardParams
import kotlinx.coroutines.launch

/*
 * Payment collection screen: an app bar with the invoice amount, a row of
 * pills for the available payment screens, and a pager showing one page
 * per available screen.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun PaymentCollectionScreen(
    state: PaymentCollectionViewState,
    onBackPressed: () -> Unit,
    onPageChanged: (Int) -> Unit,
    onRequestClicked: () -> Unit,
    onRequestMessageChange: (String) -> Unit,
    onSelectAReaderClicked: () -> Unit,
    onAuthorizeClicked: (CardParams?) -> Unit,
    onSaveCardOnFileChecked: (Boolean) -> Unit,
    onAddCardOnFileClicked: () -> Unit,
    onAuthorizeCardOnFileClicked: () -> Unit,
    onCollectTapToPayClicked: () -> Unit,
    onHowDoesItWorkClicked: () -> Unit
) {
    Scaffold(
        topBar = {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Modifier.width is limited by the parent's constraints, so the bar is 800dp wide
                // on large windows and shrinks to the window width on narrower ones, centered by
                // the surrounding Box.
                Column(modifier = Modifier.width(800.dp)) {
                    PodiumAppBar(
                        title = stringResource(R.string.invoice),
                        subtitle = state.invoiceAmount,
                        onBackPressed = onBackPressed,
                        subtitleStyle = MaterialTheme.typography.body2.copy(color = ExtendedPodiumTheme.colors.body2Light),
                        elevation = 0.dp
                    )
                    Divider()
                }
            }

        },
        content = { innerPadding ->
            Box(
                Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The Scaffold's innerPadding goes inside the extra 8dp top padding of the outer
                // Box, so the body clears the top bar and then gets its own offset.
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .width(800.dp)
                ) {
                    Spacer(modifier = Modifier.height(8.dp))
                    ChargeTypeList(state.pagerState, state.availableScreens)
                    // Keyed on both page and scroll state, the effect restarts on every change but
                    // reports only when no scroll is running. During an animated jump from page 0
                    // to 3, pages 1 and 2 are skipped and only 3 is reported once scrolling stops.
                    // It also reports the starting page on first composition. A swipe that starts
                    // and ends on the same page reports that page again.
                    LaunchedEffect(state.pagerState.currentPage, state.pagerState.isScrollInProgress) {
                        if (!state.pagerState.isScrollInProgress) {
                            onPageChanged(state.pagerState.currentPage)
                        }
                    }
                    // The page count equals the list size, and getOrNull leads to the empty branch
                    // for an index outside the list. This can happen when availableScreens shrinks
                    // while the pager still holds an old page.
                    HorizontalPager(
                        count = state.availableScreens.size,
                        state = state.pagerState
                    ) { currentSubScreen ->
                        when (state.availableScreens.getOrNull(currentSubScreen)) {
                            // Every tab gets the whole view state but only the callbacks it needs.
                            PaymentCollectionScreens.SEND_REQUEST -> SendRequestScreen(state = state, onRequestClicked, onRequestMessageChange)
                            PaymentCollectionScreens.TAP_TO_PAY -> TapToPayScreen(
                                state = state,
                                onHowDoesItWorkClicked = onHowDoesItWorkClicked,
                                onCollectClicked = onCollectTapToPayClicked
                            )
                            PaymentCollectionScreens.CHARGE_CARD -> ChargeCardScreen(state = state, onSelectAReaderClicked)
                            PaymentCollectionScreens.CARD_ON_FILE -> CardOnFileScreen(
                                state = state, onAddCardOnFileClicked, onAuthorizeCardOnFileClicked
                            )
                            PaymentCollectionScreens.MANUAL_ENTRY -> ManualEntryScreen(state,  onSaveCardOnFileChecked, onAuthorizeClicked)
                            else -> {
                                // empty
                            }
                        }
                    }
                }
            }
        }
    )
}

// One pill per available screen; tapping a pill scrolls the pager to that screen
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ChargeTypeList(
    pagerState: PagerState,
    availableScreens: List<PaymentCollectionScreens>
) {
    val scope = rememberCoroutineScope()
    LazyRow(contentPadding = PaddingValues(start = 16.dp, end = 8.dp)) {
        items(count = availableScreens.size, contentType = { null }) { index ->
            val collectionScreen = availableScreens[index]
            // This when has no else, so it must cover every PaymentCollectionScreens value, and a
            // new value needs its own label here.
            val name = when (collectionScreen) {
                PaymentCollectionScreens.SEND_REQUEST -> stringResource(R.string.request)
                PaymentCollectionScreens.TAP_TO_PAY -> stringResource(R.string.tap_to_pay)
                PaymentCollectionScreens.CHARGE_CARD -> stringResource(R.string.charge_card)
                PaymentCollectionScreens.CARD_ON_FILE -> stringResource(R.string.card_on_file)
                PaymentCollectionScreens.MANUAL_ENTRY -> stringResource(R.string.manual_entry)
            }
            // The pill's page index comes from PaymentCollectionScreens.get. A null result falls
            // back to 0, so such a pill would scroll to the first page and be highlighted along
            // with it.
            val currentScreenIndex = PaymentCollectionScreens.get(collectionScreen, availableScreens) ?: 0
            ChargeTypePill(
                name,
                selected = pagerState.currentPage == currentScreenIndex,
                onClick = {
                    scope.launch {
                        // animateScrollToPage is a suspend function, so it runs in the
                        // composition's remembered scope. The scroll it starts makes the
                        // LaunchedEffect above report the target page once the animation settles.
                        pagerState.animateScrollToPage(currentScreenIndex)
                    }
                }
            )
        }
    }
}

@Composable
fun ChargeTypeListPreview() {
    AppTheme {

    }
}

@Composable
fun ChargeTypePill(text: String, selected: Boolean, onClick: () -> Unit) {
    // A selected pill swaps its colors, with a high-contrast fill behind surface-colored text; an
    // unselected pill has a surface fill with onSurface text.
    val backgroundColor =
        if (selected) ExtendedPodiumTheme.colors.highContrast else MaterialTheme.colors.surface
    val textColor =
        if (selected) MaterialTheme.colors.surface else MaterialTheme.colors.onSurface
    // Order matters here. clip comes before clickable and background so the ripple and fill follow
    // the rounded shape. clickable comes before the inner padding so the whole 30dp pill takes
    // taps. The inner padding comes after background so the fill also covers the text's padding.
    val modifier = Modifier
        .padding(end = 8.dp)
        .height(30.dp)
        .clip(RoundedCornerShape(24.dp))
        .clickable(onClick = onClick)
        .background(backgroundColor)
        .padding(start = 20.dp, end = 20.dp, top = 3.dp, bottom = 5.dp)
        .semantics {
            // The label is exposed as the content description, so accessibility services read the
            // same text as the visible pill.
            contentDescription = text
        }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            style = MaterialTheme.typography.subtitle2
        )
    }
}
