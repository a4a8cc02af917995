/*
 * Builds a first-run walkthrough in Jetpack Compose. A scrollable welcome page comes first, and
 * its button reveals a guided tour drawn over a blurred, dimmed empty-inbox message. FTUXScreen
 * owns three pieces of remembered state: whether the tour has started, the current page index and
 * a tip position. It passes them down so the top bar, the bottom navigation bar and the tour card
 * all recompose from the same values. The pages come from the view model's state flow, and each
 * entry supplies a header, subheader, image and a bottom-bar icon pair with a label. The card's
 * button advances the shared index until the last page, where it calls the finish callback, and a
 * small tip arrow under the card springs to a horizontal spot computed from the screen width and
 * the index.
 */
package com.lanvaria.ionicapp410897.ui.ftux.introduction

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomAppBar
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import java.util.Locale

/**
 * Root of the walkthrough. The top bar and bottom bar are composed only after the welcome page is
 * dismissed. The bottom bar is also left out whenever the view state's hideBottomNav flag is set,
 * while the tour card still shows.
 */
@ExperimentalAnimationApi
@Composable
fun FTUXScreen(
    viewModel: BottomIntroductionViewModel,
    onBackPressed: () -> Unit,
) {
    // False while the welcome page is on screen. Only the welcome button's onClose sets it, always
    // to true, and nothing in this file sets it back to false.
    val contentToBeDisplayed = remember { mutableStateOf(false) }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Reading
    // .value here makes this composable recompose on each new view state.
    val viewState = viewModel.observableModel.collectAsStateWithLifecycle().value
    // Index into ftuxIntroductionInformation for the page on show. It is hoisted here so the card
    // text, the dots, the tip arrow and the highlighted bottom tab always agree.
    val selectedIndex = remember { mutableStateOf(0) }
    // Starts at First to go with index 0; afterwards only the Next button writes it.
    val tipState = remember { mutableStateOf(IconTipPosition.First) }
    Scaffold(topBar = {
        if (contentToBeDisplayed.value) {
            IntroductionFTUXTopAppBar()
        }
    }, bottomBar = {
        if (contentToBeDisplayed.value && !viewState.hideBottomNav) {
            // Colors follow the system dark-theme setting: blackLight in dark mode, silverLightest
            // otherwise. CircleShape is passed as the cutout shape.
            BottomAppBar(
                backgroundColor = if (isSystemInDarkTheme()) PodiumColors.blackLight else PodiumColors.silverLightest,
                contentColor = ExtendedPodiumTheme.colors.invertedBackground,
                cutoutShape = CircleShape,
            ) {
                // Called inside the BottomAppBar's RowScope, which is what lets each tab take an
                // equal weight.
                BottomNavigationContent(viewState, selectedIndex)
            }
        }
    }) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // Cross-fades, keyed on the started flag, when the welcome page gives way to the tour.
            AnimatedContent(
                targetState = contentToBeDisplayed.value,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
            ) {
                FTUXScreenContent(
                    onBackPressed,
                    viewState,
                    selectedIndex,
                    tipState,
                    contentToBeDisplayed,
                )
            }
        }
    }
}

/**
 * Shows one tab's icon and label in a 56dp column. The selected flag swaps the outline icon for
 * the filled one, and the grey tint for invertedBackground on both icon and label. The icon has no
 * content description because the label text beneath it names the tab.
 */
@ExperimentalAnimationApi
@Composable
fun CustomBottomNavigationItem(selected: Boolean, icon: Int, selectedIcon: Int, navText: Int) {
    Column(
        modifier = Modifier.height(56.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The two weight(1f) children split the height left after the 10dp and 2dp spacers
        // equally: 56 − 12 = 44dp, so each gets 22dp.
        Spacer(modifier = Modifier.height(10.dp))
        Icon(
            painter = painterResource(id = if (selected) selectedIcon else icon),
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .size(24.dp),
            tint = if (selected) ExtendedPodiumTheme.colors.invertedBackground else ExtendedPodiumTheme.colors.greyLight,
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = stringResource(id = navText),
            modifier = Modifier.weight(1f),
            color = if (selected) ExtendedPodiumTheme.colors.invertedBackground else ExtendedPodiumTheme.colors.greyLight,
            style = MaterialTheme.typography.caption,
        )
    }
}

/**
 * Layers the tour over a 296dp blurred block showing the no-conversations title and description. A
 * full-size scrim of 70% black is stacked on top of that block in the same Box, and the tour card
 * is centered in the scrim.
 */
@Composable
fun IntroductionFTUXScreen(
    onFinishedIntro: () -> Unit,
    ftuxIntroductionInformation: List<FtuxIntroductionInformation>,
    selectedIndex: MutableState<Int>,
    tipState: MutableState<IconTipPosition>,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(296.dp)
                    .blur(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = stringResource(R.string.no_conversations),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle2,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.no_conversations_description),
                    modifier = Modifier.padding(horizontal = 32.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.caption,
                )
            }
            // Drawn after the blurred column in the same Box, so it paints over it. fillMaxSize
            // makes it cover the whole area, not just the 296dp block.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.7f)),
                contentAlignment = Alignment.Center,
            ) {
                IntroductionFTUX(
                    onFinishedIntro, ftuxIntroductionInformation, selectedIndex, tipState,
                )
            }
        }
    }
}

/**
 * Inbox-titled top bar, blurred 8dp and filled with the same 70% black as the scrim. This keeps
 * the bar visually matched to the dimmed area below.
 */
@Composable
fun IntroductionFTUXTopAppBar() {
    TopAppBar(
        title = {
            IntroductionTopBarTitle()
        },
        modifier = Modifier.blur(8.dp),
        backgroundColor = Color.Black.copy(alpha = 0.7f),
        elevation = 1.dp,
    )
}


/**
 * Welcome page shown before the tour starts, and its only button fires onClose. The column scrolls
 * vertically so the headline, artwork and button all stay reachable on short screens.
 */
@ExperimentalTextApi
@Composable
fun FTUXIntroductionContent(
    onClose: () -> Unit,
) {
    // The button label string is reused as the button's semantics content description below.
    val testFTUXXTag = stringResource(R.string.take_a_quick_tour_button)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ExtendedPodiumTheme.colors.featureBackground)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(modifier = Modifier.padding(start = 32.dp, top = 48.dp, end = 32.dp)) {
            // Joins two strings with a space and underlines only the second one. The closing
            // period is appended here, not taken from the resources.
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.ftux_introduction_welcome_beginning))
                    append(" ")
                    withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                        append(stringResource(R.string.ftux_introduction_welcome_end))
                    }
                    append(".")
                },
                color = ExtendedPodiumTheme.colors.introductionHeaderFTUX,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4.copy(fontWeight = FontWeight.Bold, lineHeight = 40.sp),
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.ftux_introduction_welcome_subheader),
                color = ExtendedPodiumTheme.colors.body2Light,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(lineHeight = 24.sp),
            )
        }

        Column {
            // Picks the dark or light artwork from the system dark-theme setting, not from the app
            // theme.
            Image(
                painter = painterResource(
                    if (isSystemInDarkTheme()) R.drawable.img_introduction_ftux_dark else R.drawable.img_introduction_ftux_light,
                ), contentDescription = null)
        }
        Column(
            modifier = Modifier.padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Full-width button filled with onSurface and labelled in surface, the inverse of the
            // usual surface colors.
            TextButton(
                onClick = onClose,
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { contentDescription = testFTUXXTag },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.onSurface,
                    contentColor = MaterialTheme.colors.surface,
                    disabledBackgroundColor = Color.Unspecified,
                    disabledContentColor = Color.Unspecified,
                ),
            ) {
                TakeTourButtonContent()
            }
        }
    }
}

/**
 * Stacks the tour card at the bottom of its padded column, with a tip arrow under it. The arrow's
 * distance from the right edge is animated by a non-bouncing, low-stiffness spring, so it glides
 * to its new spot whenever the index changes.
 */
@Composable
fun IntroductionFTUX(
    onFinishedIntro: () -> Unit,
    ftuxIntroductionInformation: List<FtuxIntroductionInformation>,
    selectedIndex: MutableState<Int>,
    tipState: MutableState<IconTipPosition>,
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // Integer dp of screen width per page; for example, 360dp with 4 pages gives 90. The list size
    // is the divisor, so this needs a non-empty list, which FTUXScreenContent checks before
    // showing the tour.
    val spaceBetweenDots = screenWidth / ftuxIntroductionInformation.size

    // Number of dots
    val totalDots = ftuxIntroductionInformation.size
    // The target is how far left of the right edge the arrow sits, looked up by page index. There
    // are separate tables for 3 pages, 4 pages and any other count; the last table has 5 entries,
    // so selectedIndex must stay within its table. Worked: 4 pages at 90dp give 294, 204, 114 and
    // 45 − 30 = 15dp. Page 0 therefore sits farthest left and the last page nearest the right
    // edge, matching the left-to-right order of the tabs.
    val springEffectIcon by animateDpAsState(
        targetValue = when (totalDots) {
            // For example, 3 pages on a 360dp screen give 120dp spacing and targets of 274, 154
            // and 30dp.
            3 -> listOf(
                (spaceBetweenDots * 2) + 34,
                spaceBetweenDots + 34,
                spaceBetweenDots / 2 - 30,
            )[selectedIndex.value].dp
            4 -> listOf(
                (spaceBetweenDots * 3) + 24,
                (spaceBetweenDots * 2) + 24,
                spaceBetweenDots + 24,
                spaceBetweenDots / 2 - 30,
            )[selectedIndex.value].dp
            else -> listOf(
                (spaceBetweenDots * 4) + 16,
                (spaceBetweenDots * 3) + 16,
                (spaceBetweenDots * 2) + 16,
                spaceBetweenDots + 16,
                spaceBetweenDots / 2 - 20,
            )[selectedIndex.value].dp
        },
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessLow,
        ),
    )
    var currentHeight by remember {
        mutableStateOf(IntSize.Zero)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .onSizeChanged {
                currentHeight = it // get [IntSize] and executes the lambda
            },
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // All content is read from the entry at the shared index, so one index change swaps the
        // header, subheader and image in a single recomposition.
        IntroductionFTUXContent(
            header = ftuxIntroductionInformation[selectedIndex.value].header,
            subHeader = ftuxIntroductionInformation[selectedIndex.value].subHeader,
            backgroundImage = ftuxIntroductionInformation[selectedIndex.value].backgroundImage,
            totalDots = ftuxIntroductionInformation.size,
            selectedIndex = selectedIndex,
            tipState = tipState,
            onFinishedIntro = onFinishedIntro,
        )
        // Modifier order matters here. align(End) pins the arrow to the right edge, and the
        // negative x offset then moves it left by the animated amount. The −6dp y offset tucks it
        // under the card's bottom edge, and its tint matches the card's featureBackground so it
        // reads as part of the card.
        Icon(
            modifier = Modifier
                .offset(y = (-6).dp)
                .align(Alignment.End)
                .offset(x = -springEffectIcon)
                .width(26.dp)
                .height(17.dp), painter = painterResource(
                id = R.drawable.ic_ftux_tip,
            ), contentDescription = null, tint = ExtendedPodiumTheme.colors.featureBackground
        )
    }
}

/**
 * Emits two sibling columns into the caller's Column, so they stack as one card. The first is an
 * image panel on blackLight with rounded top corners. The second is a text panel on
 * featureBackground with rounded bottom corners, holding the header, subheader, dots and the
 * Next/Finish button. Both the image panel and the button animate size changes with the same soft
 * spring.
 */
@Composable
fun IntroductionFTUXContent(
    @StringRes header: Int,
    @StringRes subHeader: Int,
    @DrawableRes backgroundImage: Int,
    totalDots: Int,
    selectedIndex: MutableState<Int>,
    tipState: MutableState<IconTipPosition>,
    onFinishedIntro: () -> Unit,
) {
    // True on the final page; for example, with 4 dots that is index 3.
    val isLastIndex = selectedIndex.value == totalDots - 1
    // Semantics label for the button, switching to the finish string on the last page.
    val testFTUXNextTag = stringResource(if (isLastIndex) R.string.finish_tour_button else R.string.next_button)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = PodiumColors.blackLight,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            )
            .animateContentSize(
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = Spring.StiffnessLow,
                ),
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(id = backgroundImage), contentDescription = null)
    }
    // The background is applied before the padding, so the 24dp side padding stays inside the
    // colored panel.
    Column(
        modifier = Modifier
            .background(
                ExtendedPodiumTheme.colors.featureBackground,
                shape = RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp),
            )
            .padding(start = 24.dp, end = 24.dp),
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(header),
            color = ExtendedPodiumTheme.colors.introductionHeaderFTUX,
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.subtitle1,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(subHeader), color = ExtendedPodiumTheme.colors.body2Light,
            textAlign = TextAlign.Left, style = MaterialTheme.typography.body2.copy(lineHeight = 20.sp),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // SpaceBetween pushes the dots to the start of the row and the button to the end.
            DotsIndicator(
                totalDots = totalDots,
                selectedIndex = selectedIndex.value,
                selectedColor = ExtendedPodiumTheme.colors.highContrast,
                unSelectedColor = ExtendedPodiumTheme.colors.highContrast.copy(alpha = 0.3f),
            )
            // Reads selectedIndex at tap time rather than relying on isLastIndex. On the last page
            // it calls onFinishedIntro and leaves the index alone. Otherwise it moves one page
            // forward, which recomposes the card, dots, arrow and bottom tab.
            TextButton(
                onClick = {
                    if (selectedIndex.value == totalDots - 1) {
                        onFinishedIntro()
                    } else {
                        selectedIndex.value += 1
                        // Matches on the index after the increment. Moving from 0 to 1 sets Third,
                        // 1 to 2 sets Fourth, and 2 to 3 sets Fifth; any later index sets
                        // Finished.
                        when (selectedIndex.value) {
                            0 -> {
                                tipState.value = IconTipPosition.Second
                            }
                            1 -> {
                                tipState.value = IconTipPosition.Third
                            }
                            2 -> {
                                tipState.value = IconTipPosition.Fourth
                            }
                            3 -> {
                                tipState.value = IconTipPosition.Fifth
                            }
                            else -> {
                                tipState.value = IconTipPosition.Finished
                            }
                        }
                    }
                },
                modifier = Modifier
                    .animateContentSize(
                        animationSpec = spring(
                            dampingRatio = Spring.DampingRatioNoBouncy,
                            stiffness = Spring.StiffnessLow,
                        ),
                    )
                    .semantics { contentDescription = testFTUXNextTag },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.onSurface,
                    contentColor = MaterialTheme.colors.surface,
                    disabledBackgroundColor = Color.Unspecified,
                    disabledContentColor = Color.Unspecified,
                ),
            ) {
                // Uppercased with Locale.ROOT so the label doesn't depend on the device locale's
                // case rules.
                Text(
                    text = stringResource(
                        if (selectedIndex.value == totalDots - 1) R.string.finish_tour else R.string.next,
                    ).uppercase(Locale.ROOT),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = MaterialTheme.typography.button,
                )
            }
        }
    }
}

/**
 * Lays out one dot per page in a LazyRow sized to its content. Only the dot at selectedIndex gets
 * selectedColor.
 */
@Composable
fun DotsIndicator(
    totalDots: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unSelectedColor: Color,
) {
    LazyRow(modifier = Modifier
        .wrapContentWidth()
        .wrapContentHeight()) {
        items(totalDots) { index ->
            DotsIndicatorItem(index, selectedIndex, selectedColor, unSelectedColor, totalDots)
        }
    }
}
/**
 * Design-time preview of the welcome page with a no-op close callback.
 */
@ExperimentalTextApi
@Composable
@Preview(showBackground = true)
fun TestFTUX() {
    FTUXIntroductionContent({})
}

@ExperimentalTextApi
@Composable
@Preview(showBackground = true)
fun TestFTUXDark() {
    FTUXIntroductionContent({})
}

@Preview(name = "FTUX with 5 dots")
@Composable
fun TestFTUX1() {
    IntroductionFTUX({}, listOf(), remember { mutableStateOf(0) }, remember {
        mutableStateOf(IconTipPosition.First)
    })
}

@Preview(name = "FTUX Dark with 4 dots")
@Composable
fun TestFTUXDark1() {
    IntroductionFTUX({}, listOf(), remember { mutableStateOf(1) }, remember {
        mutableStateOf(IconTipPosition.Second)
    })
}

/**
 * The welcome page until the tour is started, then the tour pages once they have loaded.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
private fun FTUXScreenContent(
    onBackPressed: () -> Unit,
    viewState: BottomIntroductionFragmentViewState,
    selectedIndex: MutableState<Int>,
    tipState: MutableState<IconTipPosition>,
    contentToBeDisplayed: MutableState<Boolean>,
) {
    if (!contentToBeDisplayed.value) {
        FTUXIntroductionContent(onClose = { contentToBeDisplayed.value = true })
    } else if (viewState.ftuxIntroductionInformation.isNotEmpty()) {
        // onBackPressed is passed as the finish callback, so Finish on the last page invokes
        // onBackPressed.
        IntroductionFTUXScreen(onBackPressed, viewState.ftuxIntroductionInformation, selectedIndex, tipState)
    }
}

/**
 * One tab per tour page, the current page's tab highlighted, as in the app's bottom navigation.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun RowScope.BottomNavigationContent(
    viewState: BottomIntroductionFragmentViewState,
    selectedIndex: MutableState<Int>,
) {
    // Walks the same list the tour pages use, so there is one tab per page in index order.
    // weight(1f) is reachable because this is a RowScope extension, and it gives every tab an
    // equal share of the bar's width.
    viewState.ftuxIntroductionInformation.forEachIndexed { index, information ->
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            CustomBottomNavigationItem(
                selected = index == selectedIndex.value,
                icon = information.navIcon,
                selectedIcon = information.navIconFilled,
                navText = information.navText,
            )
        }
    }
}

/**
 * White text whatever the theme, since it always sits on the dimmed top bar.
 */
@Composable
private fun IntroductionTopBarTitle() {
    Text(
        text = stringResource(R.string.inbox),
        color = Color.White,
        style = MaterialTheme.typography.h6,
    )
}

/**
 * Uses the same string as the welcome button's semantics label, uppercased with Locale.ROOT so
 * casing is locale-independent.
 */
@Composable
private fun TakeTourButtonContent() {
    Text(
        text = stringResource(R.string.take_a_quick_tour_button).uppercase(Locale.ROOT),
        style = MaterialTheme.typography.button,
    )
}

/**
 * An 8dp dot, in selectedColor for the current page; every dot but the last has 8dp after it.
 */
@Composable
private fun DotsIndicatorItem(
    index: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unSelectedColor: Color,
    totalDots: Int,
) {
    // The padding comes before the size, so the 8dp gap lies outside the dot, and the clip and
    // fill cover only the 8dp circle.
    Box(
        modifier = Modifier
            .padding(end = if (index < totalDots - 1) 8.dp else 0.dp)
            .size(8.dp)
            .clip(CircleShape)
            .background(if (index == selectedIndex) selectedColor else unSelectedColor)
    )
}
