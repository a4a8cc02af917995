/*
 * Renders a review detail screen in Compose: a top bar with back and share actions, a scrollable
 * review with its replies, and a reply composer, all inside a modal bottom sheet that lists
 * response templates. ReviewsDetailScreen owns the sheet state and a coroutine scope and hands
 * both down to reviewsDetailContent, so the content and the template picker act on the same sheet.
 * Data comes in through ReviewDetailState, ReviewModel and a TextFieldValue, and user actions go
 * back out through callbacks. The composables here keep only sheet, scroll, focus and keyboard
 * state. ReviewDetail draws the review plus two levels of replies, and ReplyKeyboard changes its
 * layout depending on whether the soft keyboard is open.
 */
package com.lanvaria.ionicapp410897.ui.reviews.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.Initials
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.TemplatesBottomSheetScreen
import com.lanvaria.ionicapp410897.ui.conversations.details.composables.keyboardIsOpenAsState
import com.lanvaria.ionicapp410897.ui.reviews.ResponseModel
import com.lanvaria.ionicapp410897.ui.reviews.ReviewModel
import com.lanvaria.ionicapp410897.ui.reviews.RatingBar
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ReviewsDetailScreen(
    state: ReviewDetailState,
    onTemplateClicked: (String) -> Unit,
    onSendClicked: (String) -> Unit,
    onSearchTemplate: (String) -> Unit,
    onTextFieldValueChanged: (TextFieldValue) -> Unit,
    onNavigateBack: () -> Unit,
    composerMessage: TextFieldValue,
    onShareReviewClicked: () -> Unit
) {
    // Starts hidden and skips the half-expanded stop, so the templates sheet only moves between
    // hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Hiding the sheet is a suspend call, so it needs a scope tied to this composition; the same
    // scope is also passed to the content together with sheetState.
    val scope = rememberCoroutineScope()
    val scrim = ExtendedPodiumTheme.colors.scrim
    val shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)

    ModalBottomSheetLayout(
        sheetContent = {
            if (state.canRespondToReviews) {
                // Picking a template starts the hide animation in the background and forwards the
                // template text right away, without waiting for the sheet to close; the other two
                // lambda arguments are ignored.
                TemplatesBottomSheetScreen(
                    uiState = state.templatesUiState,
                    onTemplateClicked = { template, _, _ ->
                        scope.launch { sheetState.hide() }
                        onTemplateClicked(template)
                    },
                    onSearchTemplates = onSearchTemplate
                )
            } else {
                // Users who cannot respond get an empty full-size box instead of the template
                // list, so the sheet has nothing to pick even if it is shown.
                Box(modifier = Modifier.fillMaxSize())
            }

        },
        sheetState = sheetState,
        sheetShape = shape,
        scrimColor = scrim
    ) {
        // The scaffold's inner padding is passed on to the content, so the body is laid out below
        // the top bar.
        Scaffold(
            topBar = { reviewsDetailTopBar(onNavigateBack, onShareReviewClicked) },
            content = { innerPadding ->
                reviewsDetailContent(
                    innerPadding,
                    state,
                    composerMessage,
                    onSendClicked,
                    onTextFieldValueChanged,
                    scope,
                    sheetState
                )
            }
        )
    }
}

@Composable
fun reviewsDetailTopBar(onNavigateBack: () -> Unit, onShareReviewClicked: () -> Unit) {
    // Read here because stringResource is composable and cannot be called inside the
    // non-composable semantics lambda.
    val shareDescription = stringResource(id = R.string.share_review)
    PodiumAppBar(
        title = stringResource(id = R.string.review_details),
        onBackPressed = onNavigateBack,
        actions = {
            IconButton(
                onClick = onShareReviewClicked,
                modifier = Modifier.semantics { contentDescription = shareDescription }
            ) {
                // The description is null because the enclosing button already carries the share
                // label, so screen readers announce it only once.
                Icon(
                    painter = painterResource(id = R.drawable.ic_share),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colors.onBackground
                )
            }
        }
    )
}

/**
 * Builds ReviewDetailScreenContent from the state, composer text, callbacks, scope and sheet
 * state, then invokes the result with the scaffold padding. The scope and sheetState are the same
 * instances that drive the templates sheet in ReviewsDetailScreen.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun reviewsDetailContent(
    padding: PaddingValues,
    state: ReviewDetailState,
    composerMessage: TextFieldValue,
    onSendClicked: (String) -> Unit,
    onTextFieldValueChanged: (TextFieldValue) -> Unit,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) = ReviewDetailScreenContent(state, composerMessage, onSendClicked, onTextFieldValueChanged, scope, sheetState)(padding)

/**
 * Shows one review: a location line, the author with avatar and site timestamp, the rating, an
 * optional body, then a divider and any replies. The whole column scrolls vertically as one unit.
 */
@Composable
fun ReviewDetail(modifier: Modifier, state: ReviewModel) {
    val context = LocalContext.current
    // Plural strings come from Resources.getQuantityString, so the resources are read from the
    // local context rather than through stringResource.
    val resources = context.resources
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            )
        ) {
            Row(
                modifier = Modifier.padding(start = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_location_pin),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(16.dp),
                    tint = ExtendedPodiumTheme.colors.greyLight
                )
                // A single location shows only its name. Any other list size goes to the plural
                // form, which gets the size to choose the quantity, then the first name and the
                // count of the remaining locations. For example, three locations give quantity 3
                // with the first name and 2. An empty list also ends up in that branch, with
                // quantity 0, a null name and -1.
                Text(
                    text = when {
                        state.locations == null -> ""
                        state.locations!!.size == 1 -> state.locations?.getOrNull(0)?.name ?: ""
                        else -> resources.getQuantityString(
                            R.plurals.review_location_names,
                            state.locations?.size ?: 0,
                            state.locations?.getOrNull(0)?.name,
                            (state.locations?.size ?: 0) - 1
                        )
                    },
                    style = MaterialTheme.typography.caption
                )
            }
            Row(
                modifier = Modifier.padding(top = 17.dp, end = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When a URL is present, the image loads asynchronously, cropped to a 32dp rounded
                // square, and shows a drawable chosen from the author until it arrives. Without a
                // URL, the author's initials are drawn instead.
                if (state.avatarUrl != null) {
                    AsyncImage(
                        model = state.avatarUrl ,
                        modifier = Modifier
                            .size(32.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        placeholder = painterResource(Utils.getAvatarResId(state.author)),
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Initials(name = state.author)
                }
                Column {
                    Text(
                        text = state.author,
                        modifier = Modifier.padding(start = 8.dp),
                        color = MaterialTheme.colors.onSurface,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.body2
                    )
                    // Formats the publish time without an "ago" suffix and in lowercase, and
                    // capitalizes the first letter of the site name. A null timestamp result or a
                    // null site name is inserted into the template as an empty string.
                    Text(
                        text = stringResource(
                            R.string.timestamp_on_review_site,
                            Utils.getPrettyTimeStamp(
                                state.publishDate,
                                shouldAppendAgo = false,
                                shouldAddLowerCase = true
                            ) ?: "",
                            Utils.capitalizeFirstLetter(state.siteName ?: "")
                        ),
                        modifier = Modifier.padding(start = 8.dp),
                        style = MaterialTheme.typography.body2,
                    )
                }
            }
            // If the rating is fractional, toInt drops the fraction, so 4.5 is drawn as 4 stars.
            RatingBar(
                rating = state.rating.toInt(),
                modifier = Modifier.padding(top = 16.dp)
            )
            // An empty body adds neither the text box nor its 14dp top spacing.
            if (state.body.isNotEmpty()) {
                ReviewBody(review = state.body)
            }
        }
        Divider(modifier = Modifier.padding(vertical = 24.dp))
        // The whole replies section, header included, is left out when there are no responses. The
        // header's plural is chosen by the reply count, so 1 and 2 can read differently, and the
        // text is uppercased.
        if (state.responses.isNotEmpty()) {
            Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 34.dp)) {
                Text(
                    text = resources.getQuantityString(
                        R.plurals.response_replies,
                        state.responses.size,
                        state.responses.size
                    ).uppercase(),
                    color = ExtendedPodiumTheme.colors.replyText,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.overline
                )
                // Each top-level response is passed together with its own nested list, which
                // ReviewsResponses draws one level deeper.
                state.responses.forEach { reviewResponse ->
                    ReviewsResponses(reviewResponse, reviewResponse.responses)
                }
            }
        }
    }
}

@Composable
fun ReviewBody(review: String) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.padding(start = 0.dp, top = 14.dp, end = 16.dp, bottom = 0.dp)

    ) {
        Text(
            text = review,
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body2.copy(lineHeight = 20.sp)
        )
    }
}

/**
 * Draws one response row, with the initials pinned to the top and a column holding the name,
 * timestamp, body and nested replies. The nested list arrives as a separate argument, but
 * response.responses decides whether it is drawn; the caller in this file passes the same list for
 * both.
 */
@Composable
fun ReviewsResponses(response: ResponseModel, responses: List<ResponseModel>) {
    Row(
        modifier = Modifier.padding(top = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Top alignment overrides the row's vertical centering, so a long body does not push the
        // initials down to its middle.
        Initials(name = response.authorName, modifier = Modifier.align(Alignment.Top))
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // With weight(1f, false) a long name shrinks and ellipsizes on one line instead of
                // pushing the timestamp off the row, and a short name does not fill the free
                // space.
                Text(
                    text = response.authorName ?: stringResource(id = R.string.response_without_name),
                    color = ExtendedPodiumTheme.colors.unreadLatestMessageText,
                    style = MaterialTheme.typography.subtitle1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.weight(1f, false)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Uses the same timestamp formatting as the review header; a null result gives an
                // empty label.
                Text(
                    text = Utils.getPrettyTimeStamp(response.publishDate, shouldAppendAgo = false, shouldAddLowerCase = true) ?: "",
                    color = ExtendedPodiumTheme.colors.greyLight,
                    style = MaterialTheme.typography.body2,
                    textAlign = TextAlign.Center
                )
            }
            Text(
                text = response.body ?: "",
                color = ExtendedPodiumTheme.colors.unreadLatestMessageText,
                style = MaterialTheme.typography.body2.copy(lineHeight = 20.sp)
            )
            // Nested replies go through ResponseOfAResponse, which does not recurse, so replies
            // below this second level are not drawn.
            if (response.responses.isNotEmpty()) {
                responses.forEach { responseOfResponse ->
                    ResponseOfAResponse(responseOfResponse)
                }
            }
        }
    }
}

/**
 * Uses the same layout as ReviewsResponses but without children. It is indented only because it
 * sits inside the parent's column, and its timestamp also uses a 20sp line height.
 */
@Composable
fun ResponseOfAResponse(responseOfResponse: ResponseModel) {
    Row(
        modifier = Modifier.padding(top = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Initials(name = responseOfResponse.authorName, modifier = Modifier.align(Alignment.Top))
        Spacer(modifier = Modifier.width(8.dp))
        Column() {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(
                    text = responseOfResponse.authorName ?: stringResource(id = R.string.response_without_name),
                    color = ExtendedPodiumTheme.colors.unreadLatestMessageText,
                    style = MaterialTheme.typography.subtitle1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.weight(1f, false)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = Utils.getPrettyTimeStamp(responseOfResponse.publishDate, shouldAppendAgo = false, shouldAddLowerCase = true) ?: "",
                    color = ExtendedPodiumTheme.colors.greyLight,
                    style = MaterialTheme.typography.body2.copy(lineHeight = 20.sp),
                    textAlign = TextAlign.Center
                )
            }
            Text(
                text = responseOfResponse.body ?: "",
                color = ExtendedPodiumTheme.colors.unreadLatestMessageText,
                style = MaterialTheme.typography.body2.copy(lineHeight = 20.sp)
            )
        }
    }
}

/**
 * Reply composer with two layouts that depend on the soft keyboard. When the keyboard is closed,
 * the template icon, a one-line field and the send button share one row. When it is open, a
 * multi-line field spans the row and the two buttons move to a row below. The text lives in the
 * caller's TextFieldValue and changes only through onTextFieldValueChanged.
 */
@Composable
fun ReplyKeyboard(
    textFieldValue: TextFieldValue,
    onTemplateClicked: () -> Unit,
    onSendClicked: (String) -> Unit,
    onTextFieldValueChanged: (TextFieldValue) -> Unit
) {
    // Set as the field's content description, which makes the field findable by UI tests and
    // accessibility services.
    val testTag = stringResource(R.string.review_response_text_input_description)
    val focusRequester = FocusRequester()
    val scrollState = rememberScrollState()
    // Recomposes the composer whenever the keyboard opens or closes, which switches between the
    // two layouts.
    val keyboardOpen by keyboardIsOpenAsState()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Capped at 112dp, so a long reply scrolls inside the field instead of making the composer
        // taller.
        Row(
            modifier = Modifier.heightIn(max = 112.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (!keyboardOpen) {
                ReviewReplyComposerIcon(
                    modifier = Modifier
                        .padding(bottom = 12.dp)
                        .align(Alignment.Bottom),
                    onTemplateClicked = onTemplateClicked
                )
            }
            // Takes all the width left between the side buttons and stays between 56dp and 112dp
            // tall.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .heightIn(56.dp, 112.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The hint shares the box with the field and shows only while the text is blank,
                // so text made only of whitespace still shows it.
                if (textFieldValue.text.isBlank()) {
                    Text(
                        text = stringResource(id = R.string.reply),
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = if (keyboardOpen) 16.dp else 8.dp),
                        style = ExtendedPodiumTheme.typography.composerHintText
                    )
                }
                // The start padding matches the hint's padding (16dp when open, 8dp when closed),
                // so typed text begins where the hint was. Reverse scrolling keeps the view
                // anchored at the end, so the newest lines stay visible as the reply grows. When
                // the keyboard is closed, maxLines 1 keeps the field to one line.
                BasicTextField(
                    value = textFieldValue,
                    onValueChange = { value ->
                        onTextFieldValueChanged(value)
                    },
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .semantics { contentDescription = testTag }
                        .padding(
                            start = if (keyboardOpen) 16.dp else 8.dp,
                            end = 8.dp,
                            top = 8.dp,
                            bottom = 8.dp
                        )
                        .verticalScroll(scrollState, reverseScrolling = true)
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    textStyle = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.onSurface),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        capitalization = KeyboardCapitalization.Sentences
                    ),
                    maxLines = if (keyboardOpen) Int.MAX_VALUE else 1,
                    cursorBrush = SolidColor(MaterialTheme.colors.onSurface)
                )
            }
            // The send button sits at the bottom edge of the row only while the keyboard is
            // closed; the open layout moves it to the row below.
            if (!keyboardOpen) {
                ReviewsReplyComposerSendButton(
                    response = textFieldValue.text,
                    onSendClicked = onSendClicked,
                    modifier = Modifier.align(Alignment.Bottom)
                )
            }
        }
        // SpaceBetween puts the template icon at the left edge and the send button at the right
        // edge.
        if (keyboardOpen) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                ReviewReplyComposerIcon(
                    onTemplateClicked = onTemplateClicked
                )
                ReviewsReplyComposerSendButton(
                    response = textFieldValue.text,
                    onSendClicked = onSendClicked
                )
            }
        }
    }
}

/**
 * Template button that calls onTemplateClicked. The caller's modifier comes before the 8dp start
 * padding, so a caller's alignment and bottom padding are applied in addition to that padding.
 */
@Composable
fun ReviewReplyComposerIcon(
    modifier: Modifier = Modifier,
    onTemplateClicked: () -> Unit
) {
    Row(
        modifier = modifier.padding(start = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val sendTestTag = stringResource(id = R.string.send_image)
        IconButton(
            onClick = onTemplateClicked,
            modifier = Modifier
                .semantics { contentDescription = sendTestTag }
                .size(32.dp),
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_template_review),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = ExtendedPodiumTheme.colors.iconColor
                )
            }
        )
    }
}

@Composable
fun ReviewsReplyComposerSendButton(
    response: String,
    onSendClicked: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Any non-empty text enables sending, including text made only of spaces; the same flag picks
    // the background colour and the icon tint.
    val sendButtonEnabled = response.isNotEmpty()
    val sendTestTag = stringResource(id = R.string.send)

    // Sends the text as it was when this button was composed. The padding comes before the
    // background, so the coloured 32dp square is drawn inside the 8dp end margin and 12dp bottom
    // margin.
    IconButton(
        onClick = { onSendClicked(response) },
        modifier = modifier
            .padding(0.dp, 0.dp, 8.dp, 12.dp)
            .background(
                if (!sendButtonEnabled) ExtendedPodiumTheme.colors.inboundMessageBackground
                else MaterialTheme.colors.primary,
                RoundedCornerShape(8.dp)
            )
            .size(32.dp)
            .semantics { contentDescription = sendTestTag },
        enabled = sendButtonEnabled
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_send_button),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = if (!sendButtonEnabled) ExtendedPodiumTheme.colors.greyLight else Color.White
        )
    }
}
