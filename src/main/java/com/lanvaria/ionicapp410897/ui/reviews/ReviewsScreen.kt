/*
 * Jetpack Compose screen that lists customer reviews, either as one list or split into "your
 * reviews" and "all" tabs. ReviewsScreen builds the scaffold and decides between a single
 * ReviewPage and ReviewTabs from flags in the view state. ReviewTabs reads the view model's
 * observable state itself and hands each tab's ReviewListState to ReviewPage. ReviewPage maps that
 * state to a loading, error, empty or paged list view, and asks for the next page when the last
 * loaded card is composed. Review draws one card; responseItem and InitialsForResponses draw the
 * small responder avatars. Every user action goes back to the view model through function
 * references or lambdas; apart from the selected tab index, these composables keep no state of
 * their own.
 */
package com.lanvaria.ionicapp410897.ui.reviews

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.Initials
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.EmptyLandingBody
import com.lanvaria.ionicapp410897.ui.common.FloatingActionIconButton
import com.lanvaria.ionicapp410897.ui.common.ErrorScreen
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.theme.contactInitialsStyle
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.TabletPreviews
import com.lanvaria.ionicapp410897.utils.Utils

/**
 * Root composable of the screen. It renders whatever ReviewsFragmentViewState it is given and
 * forwards every event to the ReviewsViewModel.
 */
@Composable
fun ReviewsScreen(vmState: ReviewsFragmentViewState, viewModel: ReviewsViewModel) {
    Scaffold(
        modifier = Modifier.testTag("ReviewsScreenTag"),
        topBar = {
            ReviewsTopBar(
                title = stringResource(id = R.string.reviews),
                onAwardClicked = { viewModel.onAwardClicked() }
            )
        },
        content = { innerPadding ->
            if (vmState.hasAnyConversationPermission == false && vmState.showRequestReviewButton == false) {
                // The single untabbed list appears only when both hasAnyConversationPermission and
                // showRequestReviewButton compare equal to false. Any other combination shows the
                // two tabs. Here the Scaffold's inner padding goes straight to the page so the
                // list clears the top bar.
                ReviewPage(
                    vmState.allReviewsState,
                    viewModel::getAllReviewsNextPage,
                    viewModel::navigateToReviewDetail,
                    Modifier.padding(innerPadding),
                    viewModel::onShareClicked
                )
            } else {
                // The tabs read their list states from viewModel.observableModel rather than from
                // vmState. The padding is applied to the tab column, so the pages inside it need
                // no padding of their own.
                ReviewTabs(
                    viewModel = viewModel,
                    modifier = Modifier.padding(innerPadding)
                )
            }
        },
        floatingActionButton = {
            if (vmState.showFab) {
                // The FAB appears only while vmState.showFab is true. Tapping it calls
                // onRequestNewReviewClicked on the view model.
                FloatingActionIconButton(
                    R.drawable.ic_new_review,
                    R.string.request_new_review,
                    { viewModel.onRequestNewReviewClicked() }
                )
            }
        }
    )
}

/**
 * The opt-in is needed for testTagsAsResourceId, an experimental Compose UI semantics property.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ReviewsTopBar(
    title: String,
    onAwardClicked: () -> Unit
) {
    // App bar whose only action is the award icon button. Pressing it runs onAwardClicked.
    PodiumAppBar(
        title = title,
        titleStyle = MaterialTheme.typography.h6,
        actions = {
            IconButton(
                onClick = onAwardClicked,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp)
                    .semantics(mergeDescendants = false) {
                        // Exposes the test tag as a view resource id, so UI Automator style tests
                        // can find the button by that id.
                        testTagsAsResourceId = true
                        // The button's semantics carry the description, so the Icon inside passes
                        // null to avoid announcing it twice.
                        contentDescription = "ic_award_outline_semantics_description"
                        testTag = "ic_award_outline_semantics_tag"
                    }
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_award_outline),
                    contentDescription = null,
                    tint = ExtendedPodiumTheme.colors.podiumTextBlack
                )
            }
        },
    )
}

/**
 * Shows the two review tabs and picks the page for the selected index. Each tab pages through a
 * different view model method.
 */
@Composable
fun ReviewTabs(
    viewModel: ReviewsViewModel,
    modifier: Modifier
) {
    // Collection follows the lifecycle, so updates stop while the owner is below the started state
    // and resume afterwards.
    val state by viewModel.observableModel.collectAsStateWithLifecycle()
    val yourReviewsState = state.yourReviewsState
    val allReviewsState = state.allReviewsState
    // rememberSaveable keeps the selected tab across configuration changes and saved-state
    // restoration. 0 means "your reviews" and 1 means "all".
    var tabIndex by rememberSaveable { mutableStateOf(0) }

    // The list order must match the index checks below: index 0 is your_reviews and index 1 is
    // all.
    val tabTitles = listOf(stringResource(R.string.your_reviews), stringResource(R.string.all))

    Column(
        modifier = modifier
    ) {
        TabRow(selectedTabIndex = tabIndex, backgroundColor = MaterialTheme.colors.background) {
            tabTitles.forEachIndexed { index, title ->
                Tab(
                    selected = tabIndex == index,
                    onClick = { tabIndex = index },
                    text = {
                        tabLabel(title)
                    }
                )
            }
        }

        // Tab 0 pages through getYourReviewsNextPage. It sets isYourReviews so that a failed load
        // shows the "your reviews" error text.
        if (tabIndex == 0) {
            ReviewPage(
                yourReviewsState,
                viewModel::getYourReviewsNextPage,
                viewModel::navigateToReviewDetail,
                onShareClicked = viewModel::onShareClicked,
                isYourReviews = true,
            )
        } else if (tabIndex == 1) {
            // Tab 1 shows the full list through getAllReviewsNextPage, with the generic error
            // text.
            ReviewPage(
                allReviewsState,
                viewModel::getAllReviewsNextPage,
                viewModel::navigateToReviewDetail,
                onShareClicked = viewModel::onShareClicked,
                isYourReviews = false,
            )
        }
    }
}

/**
 * Turns one ReviewListState into a screen. Pagination needs the caller to update state.reviews and
 * endOfPaginationReached after each getNextPage call; otherwise the list never grows or never
 * stops asking.
 */
@Composable
fun ReviewPage(
    state: ReviewListState,
    getNextPage: () -> Unit,
    onNavigateToReviewDetail: (ReviewModel) -> Unit,
    modifier: Modifier = Modifier,
    onShareClicked: (String) -> Unit,
    isYourReviews: Boolean = false,
) {
    // The branches are checked in order. isLoading wins over everything, so a loading state hides
    // reviews that are already loaded. An error is shown before the emptiness check.
    when {
        state.isLoading -> LoadingScreen(modifier)
        // The error message depends on isYourReviews. This branch does not use the page modifier.
        state.hasError -> ErrorScreen(
            stringResource(if (isYourReviews) R.string.error_loading_your_reviews else R.string.error_loading_reviews)
        )

        // The empty landing appears only when loading and error are both false and the list has no
        // reviews.
        state.reviews.isEmpty() -> {
            // The illustration follows the system dark-mode setting, not the app theme.
            val painter =
                painterResource(id = if (isSystemInDarkTheme()) R.drawable.img_no_reviews_dark else R.drawable.img_no_reviews_light)
            val title = stringResource(id = R.string.no_reviews)
            val description = stringResource(id = R.string.no_reviews_have_been_left)

            EmptyLandingBody(
                icon = painter,
                title = title,
                body = description,
                modifier = modifier,
                true
            )
        }

        else -> {
            LazyColumn(modifier = modifier) {
                itemsIndexed(state.reviews) { index, review ->
                    // Request the next page once the last loaded review is shown
                    if (index == state.reviews.lastIndex && !state.endOfPaginationReached) {
                        // The effect is keyed on the index, so recomposing the same last item does
                        // not call getNextPage again. Example: with 20 reviews, index 19 triggers
                        // one call. After the next page grows the list to 40, index 39 becomes
                        // last and triggers the next call.
                        LaunchedEffect(index) { getNextPage() }
                    }
                    Review(review, onNavigateToReviewDetail, onShareClicked)
                }

                // While more pages remain, a trailing loading row is appended after the last
                // review. It disappears once endOfPaginationReached is true.
                if (!state.endOfPaginationReached) {
                    item {
                        endOfPaginationContent()
                    }
                }
            }
        }
    }
}

/**
 * Draws one review card: the location line, author with avatar, date and site, star rating,
 * truncated body, reply and share actions, and a strip of response avatars.
 */
@Composable
fun Review(
    state: ReviewModel,
    onNavigateToReviewDetail: (ReviewModel) -> Unit,
    onShareClicked: (String) -> Unit
) {
    // The context is captured for plural lookups through context.resources. Those lookups are not
    // composable, so stringResource cannot be used there.
    val context = LocalContext.current
    // The label names the card's click action for accessibility services.
    val navigateToConversationDetail = stringResource(R.string.navigate_review_detail)

    // The full-width box centres the card. Modifier.width still respects incoming constraints, so
    // on screens narrower than 800dp the card takes the available width instead.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxWidth()
    ) {
        // The whole card is clickable and opens the review detail. The Reply chip below triggers
        // the same navigation.
        Column(
            modifier = Modifier
                .width(800.dp)
                .clickable { onNavigateToReviewDetail(state) }
                .semantics { contentDescription = navigateToConversationDetail }
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(start = 16.dp, top = 24.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(start = 4.dp)
                ) {
                    // The decorative pin has no description; the location text beside it carries
                    // the meaning.
                    Icon(
                        painter = painterResource(R.drawable.ic_location_pin),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(16.dp),
                        tint = ExtendedPodiumTheme.colors.greyLight
                    )
                    // Null or empty locations give blank text. One location shows its name. For
                    // more, the plural string gets the first name and the count of the others.
                    // Example: locations A, B and C use quantity 3 with arguments "A" and 2.
                    Text(
                        text = state.locations?.let {
                            when (it.size) {
                                0 -> ""
                                1 -> it[0].name
                                else -> context.resources.getQuantityString(
                                    R.plurals.review_location_names,
                                    it.size,
                                    it[0].name,
                                    it.size - 1
                                )
                            }
                        } ?: "",
                        style = MaterialTheme.typography.caption
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(top = 16.dp, end = 8.dp)
                ) {
                    // With an avatarUrl, Coil loads the image, cropped into a 32dp rounded square,
                    // and shows an avatar drawable chosen from the author's name while it loads.
                    // Without a URL, initials are drawn instead.
                    state.avatarUrl?.let { avatarUrl ->
                        AsyncImage(
                            model = avatarUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .size(32.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            placeholder = painterResource(
                                id = Utils.getAvatarResId(state.author)
                            ),
                            contentScale = ContentScale.Crop
                        )
                    } ?: run {
                        Initials(
                            modifier = Modifier
                                .align(Alignment.CenterVertically),
                            name = state.author,
                        )
                    }
                    Column {
                        Text(
                            text = state.author,
                            modifier = Modifier.padding(start = 8.dp),
                            color = MaterialTheme.colors.onSurface,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.body2
                        )
                        // The subtitle joins the formatted publish date and the site name, each
                        // replaced by an empty string when null. The site name's first letter is
                        // capitalized.
                        Text(
                            text = stringResource(
                                R.string.timestamp_on_review_site,
                                Utils.getPrettyTimeStamp(state.publishDate, false, true) ?: "",
                                Utils.capitalizeFirstLetter(state.siteName ?: "")
                            ),
                            modifier = Modifier.padding(start = 8.dp),
                            color = ExtendedPodiumTheme.colors.podiumBodyGray,
                            style = MaterialTheme.typography.body2
                        )
                    }
                }
                // Converting the Double rating to Int truncates it, so a 4.5 rating is drawn as 4.
                RatingBar(
                    rating = state.rating.toInt(),
                    modifier = Modifier.padding(top = 16.dp)
                )
                // An empty body adds no text block. A long body is cut to three lines and ends
                // with an ellipsis.
                if (state.body.isNotEmpty()) {
                    Text(
                        text = state.body,
                        modifier = Modifier.padding(top = 16.dp, end = 16.dp),
                        color = MaterialTheme.colors.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = LocalTextStyle.current.copy(lineHeight = 20.sp)
                    )
                }
                Spacer(
                    modifier = Modifier
                        .width(12.dp)
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The clickable is applied before the border and padding, so the touch area
                    // covers the whole bordered chip.
                    Text(
                        text = stringResource(R.string.reply),
                        modifier = Modifier
                            .clickable { onNavigateToReviewDetail(state) }
                            .border(
                                width = 1.dp,
                                color = ExtendedPodiumTheme.colors.buttonBorder,
                                shape = RoundedCornerShape(6.dp)
                            )
                            .padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 5.dp),
                        color = MaterialTheme.colors.onBackground,
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontFamily = FontFamily(Font(R.font.graphik_medium, FontWeight.Medium, FontStyle.Normal)),
                            lineHeight = 18.sp,
                            letterSpacing = 0.5.sp,
                        )
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    val description = stringResource(R.string.share_review)
                    // Share passes the review's uid, or an empty string when uid is null.
                    IconButton(
                        onClick = { onShareClicked(state.uid.orEmpty()) },
                        modifier = Modifier.semantics {
                            contentDescription = description
                        }
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_share),
                            contentDescription = null,
                            tint = MaterialTheme.colors.onBackground
                        )
                    }
                }

                if (state.responses.isNotEmpty()) {
                    // Only the last two responses get avatars, but the count text uses the full
                    // list. Example: five responses show two avatars and the plural for 5.
                    val responses = state.responses.takeLast(2)

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth()
                    ) {
                        // A small lazy row of responder avatars, one item for each kept response.
                        LazyRow {
                            responses.forEach {
                                item {
                                    responseItem(
                                        showSeconds = true,
                                        model = it,
                                        context = LocalContext.current
                                    )
                                }
                            }
                        }
                        // This row is only composed when responses is non-empty, so the plural
                        // lookup always runs here.
                        Text(
                            text = if (state.responses.isEmpty()) "" else context.resources.getQuantityString(
                                R.plurals.response_replies,
                                state.responses.size,
                                state.responses.size
                            ),
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .align(Alignment.CenterVertically),
                            style = MaterialTheme.typography.caption
                        )
                    }
                }
            }
            // Bottom spacing and a divider separate consecutive cards in the list.
            Spacer(modifier = Modifier.height(24.dp))
            Divider()
        }
    }
}

@Composable
fun tabLabel(title: String) {
    Text(text = title)
}

@Composable
fun endOfPaginationContent() {
    // Loading indicator with 16dp of space above and below, used as the last list item while more
    // pages remain.
    Spacer(modifier = Modifier.height(16.dp))
    LoadingScreen()
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Avatar of one responder; showSeconds and context are passed by the review row but not needed here.
 */
@Composable
fun responseItem(showSeconds: Boolean, model: ResponseModel, context: Context) {
    // Uses the response's authorName for a 20dp initials badge, with 4dp of space before the next
    // avatar.
    InitialsForResponses(fullName = model.authorName, modifier = Modifier.padding(end = 4.dp))
}

@Composable
fun InitialsForResponses(fullName: String?, modifier: Modifier = Modifier) {
    // The clip is applied before the size, so the initials badge gets 5dp rounded corners at 20dp
    // square.
    val boxModifier = modifier
        .clip(RoundedCornerShape(5.dp))
        .size(20.dp)

    // With a name, the badge uses the background and text colors from Utils.getAvatarColors (first
    // and second of the pair) and the initials from Utils.getInitials. A null name falls back to
    // the drawable Utils.getAvatarResId returns for an empty name.
    fullName?.let {
        val colors = Utils.getAvatarColors(fullName)
        Box(
            modifier = boxModifier.background(colors.first),
            contentAlignment = Alignment.Center
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = 2.dp),
                text = Utils.getInitials(fullName),
                style = contactInitialsStyle,
                color = colors.second
            )
        }
    } ?: Image(
        painter = painterResource(id = Utils.getAvatarResId("")),
        contentDescription = null,
        modifier = modifier
            .size(20.dp)
    )
}

@TabletPreviews
@Composable
fun ReviewPagePreview() {
    // Tablet preview of ReviewPage with two sample reviews that have locations and no responses.
    // Its callbacks are empty lambdas, so taps and paging do nothing in the preview.
    ReviewPage(
        state = ReviewListState(
            reviews = listOf(
                ReviewModel(
                    author = "Jane Smith",
                    avatarUrl = "https://somedomainexample.com/avatar1.png",
                    body = "This is a review for the product. It's a fantastic item with many great features.",
                    publishDate = null,
                    rating = 4.5,
                    siteName = "Example Site",
                    reviewUrl = "https://example.com/review1",
                    source = "Source 1",
                    uid = "1",
                    locations = listOf(
                        LocationModel(
                            uid = "loc1",
                            name = "Location 1",
                            address = "1234 Street, City, Country",
                            phoneNumber = "+1234567890",
                            timezone = "GMT",
                            podiumPhoneNumbers = listOf(
                                VoicePhoneNumberEntity(
                                    uid = "phn1",
                                    locationUid = "loc1",
                                    number = "+1234567890",
                                    lastUsed = 1627849200000,
                                    nickname = "Main Line"
                                )
                            ),
                            country = "Country 1"
                        )
                    ),
                    responses = emptyList()
                ),
                ReviewModel(
                    author = "John Doe",
                    avatarUrl = "https://somedomainexample.com/avatar2.png",
                    body = "I recently took my car to SpeedPro Auto Services for a full-service maintenance check, and I was genuinely impressed with the entire experience." +
                            " From the moment I arrived, the staff was friendly and professional, making the whole process smooth and hassle-free. The waiting area was clean and comfortable, which I appreciated since I decided to wait while they worked on my car.",
                    publishDate = null,
                    rating = 2.0,
                    siteName = "SpeedPro Auto Services",
                    reviewUrl = "https://example.com/review2",
                    source = "Source 2",
                    uid = "2",
                    locations = listOf(
                        LocationModel(
                            uid = "loc2",
                            name = "Location 2",
                            address = "5678 Avenue, Other City, Other Country",
                            phoneNumber = "+0987654321",
                            timezone = "GMT+1",
                            podiumPhoneNumbers = listOf(
                                VoicePhoneNumberEntity(
                                    uid = "phn2",
                                    locationUid = "loc2",
                                    number = "+0987654321",
                                    lastUsed = 1627849200000,
                                    nickname = "Customer Service"
                                )
                            ),
                            country = "Country 2"
                        )
                    ),
                    responses = emptyList()
                )
            ),
            false,
            false,
            false,
            true
        ),
        getNextPage = { },
        onNavigateToReviewDetail = { },
        onShareClicked = { }
    )
}
