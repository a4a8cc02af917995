/*
 * Shows a first-run carousel of three pages, each with a title, a description and a video,
 * followed by a Get Started button. FtuxPhonesCarouselRoute centers the screen on a dark
 * background and passes button clicks to the view model's onClickGetStarted.
 * FtuxPhonesCarouselScreen builds the page data, holds one PagerState and shares it with the
 * pager, the dot indicator and every CarouselPage. Because all three read the same state, swiping
 * the pager moves the indicator, and each page's video player gets the same state along with its
 * own page index.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.carousel

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.ftux.VideoPlayerScreen
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors

/**
 * The view model is reached only through the click lambda, so this screen never reads any state
 * from it.
 */
@Composable
fun FtuxPhonesCarouselRoute(viewModel: FtuxPhonesCarouselViewModel) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(PodiumColors.blackLight),
        contentAlignment = Alignment.Center
    ) {
        // Asks for a fixed 800 dp width, which incoming constraints cap on narrower screens. On
        // wider screens the content stays centered and the outer background fills the sides.
        Box(
            modifier = Modifier
                .width(800.dp),
            contentAlignment = Alignment.TopStart
        ) {
            FtuxPhonesCarouselScreen(
                onClickGetStarted = { viewModel.onClickGetStarted() }
            )
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun FtuxPhonesCarouselScreen(
    onClickGetStarted: () -> Unit
) {
    // The list is rebuilt on every recomposition, so its strings follow the current locale. The
    // order of the entries sets the page order, and each Uri is handed unchanged to
    // VideoPlayerScreen.
    val informations = listOf(
        FtuxPhonesCarouselInformation(
            Uri.parse("android.resource://com.lanvaria.ionicapp410897/2131951629"),
            stringResource(R.string.welcome_to_your_new_business_phone),
            stringResource(R.string.make_and_receive_calls_never_miss_calls)
        ),
        FtuxPhonesCarouselInformation(
            Uri.parse("android.resource://com.lanvaria.ionicapp410897/2131951630"),
            stringResource(R.string.talk_to_customers_on_their_terms),
            stringResource(R.string.customers_can_switch_to_text)
        ),
        FtuxPhonesCarouselInformation(
            Uri.parse("android.resource://com.lanvaria.ionicapp410897/2131951631"),
            stringResource(R.string.more_than_just_phone_calls),
            stringResource(R.string.take_notes_send_texts_transfer)
        )
    )
    // The state is remembered across recompositions, so the current page survives redraws. It is
    // the single object that ties the pager, the indicator and the video players together.
    val state = rememberPagerState(initialPage = 0)

    Scaffold {
        Box(
            modifier = Modifier.padding(it),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(PodiumColors.blackLight)
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(Modifier.height(55.dp))

                // The count must not exceed the size of informations, because each page indexes it
                // with informations[page]. A count of 4 against three entries would throw
                // IndexOutOfBoundsException when the fourth page is composed.
                HorizontalPager(
                    count = 3,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(510.dp),
                    state = state
                ) { page ->
                    CarouselPage(
                        state = state,
                        information = informations[page],
                        pageNumber = page
                    )
                }
                // Indicator width derived from the screen width in dp
                val pagerIndicatorWidth = (LocalConfiguration.current.screenWidthDp - 104) / 6

                // The pagerIndicatorWidth value computed above uses integer division. For a 360 dp
                // screen, (360 - 104) / 6 = 42 dp per indicator, so three indicators plus two 4 dp
                // gaps take 134 dp.
                ConstraintLayout(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Only one reference is created, because the indicator is the only child
                    // placed by constraints.
                    val (indicator) = createRefs()
                    HorizontalPagerIndicator(
                        pagerState = state,
                        modifier = Modifier
                            .constrainAs(indicator) {
                                start.linkTo(parent.start)
                                // Linking both start and end to the parent centers the indicator
                                // horizontally, and the 24 dp top margin separates it from the
                                // pager.
                                top.linkTo(parent.top, 24.dp)
                                end.linkTo(parent.end)
                            },
                        activeColor = MaterialTheme.colors.primary,
                        inactiveColor = ExtendedPodiumTheme.colors.darkModeLightBackground,
                        indicatorWidth = pagerIndicatorWidth.dp,
                        indicatorHeight = 4.dp,
                        spacing = 4.dp,
                        indicatorShape = RoundedCornerShape(2.dp)
                    )
                }
                Spacer(Modifier.weight(1f))

                // Clicks go straight to the lambda passed down from the route, with no local state
                // change first.
                Button(
                    onClick = onClickGetStarted,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 50.dp),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = Color.White
                    )
                ) {
                    Text(text = stringResource(R.string.get_started))
                }
            }
        }
    }
}

/**
 * Marked internal rather than private, so other code in the module can also call it.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun CarouselPage(
    state: PagerState,
    information: FtuxPhonesCarouselInformation,
    pageNumber: Int
) {
    // Title, description and video are stacked in that order inside a fixed background colour.
    Column(
        modifier = Modifier
            .background(ExtendedPodiumTheme.colors.voiceBackground)
            .fillMaxWidth()
    ) {
        Text(
            text = information.title,
            color = Color.White,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h4
        )

        Spacer(Modifier.height(10.dp))

        Text(
            text = information.description,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 22.sp,
            style = MaterialTheme.typography.body1
        )
        Spacer(Modifier.height(32.dp))

        // Clipping to a 16 dp rounded shape trims the player's corners, and the fixed 355 dp
        // height keeps every page the same size inside the 510 dp pager.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(355.dp)
                .clip(RoundedCornerShape(16.dp))
        ) {
            // The player receives the shared pager state and this page's index alongside the
            // page's Uri.
            VideoPlayerScreen(
                information.uri,
                state,
                pageNumber
            )
        }
    }
}
