/*
 * Renders a screen where the user swipes through generated review images and picks where to share
 * the one on screen. ShareReviewScreen owns the pager state. It hands that state to
 * ShareReviewContent, which drives the pager and its dot indicator. It also wraps the share
 * callback so that ShareActions only supplies a ShareType, while the page index is read at the
 * moment of the tap. A page with no URL yet shows a shimmer placeholder. An error flag replaces
 * the pager with a message, but the share buttons stay visible.
 */
package com.lanvaria.ionicapp410897.ui.reviews.share

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.ErrorScreen
import com.lanvaria.ionicapp410897.ui.common.LoadingShimmer
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * Holds no state of its own: data arrives in state, and user actions leave through onBackPressed,
 * or through share with the visible page index and the chosen ShareType.
 */
@OptIn(ExperimentalPagerApi::class, coil.annotation.ExperimentalCoilApi::class)
@Composable
fun ShareReviewScreen(
    state: ShareReviewViewState,
    onBackPressed: () -> Unit,
    share: (Int, ShareType) -> Unit
) {
    Scaffold(
        topBar = {
            PodiumAppBar(
                title = stringResource(R.string.choose_a_style),
                onBackPressed = onBackPressed,
                navigationIconResource = R.drawable.ic_close
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Created above the error branch so the same remembered state exists whichever
                // branch renders and the share lambda can always read it; while the pager is
                // hidden it keeps its last page, 0 at first.
                val pagerState = rememberPagerState(initialPage = 0)

                // weight(1f) makes the error message, or the pager below, take all height left
                // over after the fixed spacers, which pushes the share buttons to the bottom.
                if (state.isError) {
                    ErrorScreen(
                        message = stringResource(id = R.string.error_generating_images),
                        modifier = Modifier
                            .padding(paddingValues)
                            .weight(1.0f)
                    )
                } else {
                    ShareReviewContent(
                        state = state,
                        modifier = Modifier
                            .padding(paddingValues)
                            .weight(1.0f),
                        pagerState = pagerState
                    )
                }

                Spacer(modifier = Modifier.height(32.dp))


                // Keying remember on share and pagerState keeps one lambda instance across
                // recompositions, so the remember(share) blocks inside ShareActions keep their
                // click handlers; currentPage is read inside the lambda at tap time, so after
                // swiping to the third page a Facebook tap calls share(2, ShareType.Facebook).
                ShareActions(share = remember(share, pagerState) { { shareType ->
                    share(
                        pagerState.currentPage,
                        shareType
                    )
                } })


                Spacer(modifier = Modifier.height(56.dp))
            }
        }
    )
}

@Composable
@OptIn(
    ExperimentalPagerApi::class, coil.annotation.ExperimentalCoilApi::class
)
/**
 * The page count comes from state.themes, while each page's image comes from state.imageUrls by
 * index, so the two lists can differ in length.
 */
fun ShareReviewContent(
    state: ShareReviewViewState, modifier: Modifier,
    pagerState: PagerState
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(40.dp))
        // With themes null the pager still shows two pages, while the indicator below falls back
        // to 0 dots; with three themes and one URL, page 0 shows the image and pages 1 and 2 show
        // shimmer.
        HorizontalPager(
            count = state.themes?.size ?: 2,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1.0f),
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 32.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) { index ->
            state.imageUrls.getOrNull(index)
                .let { imageUrl ->
                    when (imageUrl) {
                        // getOrNull yields null for any index past the end of imageUrls, so a page
                        // whose image is not yet generated shows this placeholder instead of
                        // throwing.
                        null -> {
                            LoadingShimmer(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxSize()
                                    .clip(RoundedCornerShape(12.dp))
                            )
                        }
                        else -> {
                            // The loading slot shows a shimmer while Coil fetches the URL;
                            // ContentScale.Fit keeps the whole image visible inside the page
                            // width.
                            SubcomposeAsyncImage(
                                model = imageUrl,
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .clip(RoundedCornerShape(8.dp)),
                                loading = {
                                    LoadingShimmer(modifier = Modifier.fillMaxSize())
                                },
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
        }

        Spacer(modifier = Modifier.height(40.dp))
        // Its page count is computed separately from the pager's count.
        HorizontalPagerIndicator(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            pagerState = pagerState,
            pageCount = state.themes?.size ?: 0,
            activeColor = MaterialTheme.colors.primary,
            inactiveColor = ExtendedPodiumTheme.colors.bottomSheetDivider,
        )
    }
}

/**
 * Lays out three buttons: Instagram and Facebook use ShareAction, and "more" (ShareType.Other) is
 * built inline because it draws a tinted icon on a grey tile instead of a full-size image.
 */
@Composable
fun ShareActions(share: (ShareType) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        ShareAction(
            iconPainter = painterResource(id = R.drawable.ic_instagram),
            label = stringResource(id = R.string.instagram),
            onClick = remember(share) { { share(ShareType.Instagram) } }
        )
        Spacer(modifier = Modifier.width(32.dp))
        ShareAction(
            painterResource(id = R.drawable.ic_facebook),
            label = stringResource(id = R.string.facebook),
            onClick = remember(share) { { share(ShareType.Facebook) } }
        )
        Spacer(modifier = Modifier.width(32.dp))

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // clip comes first so the grey background and the click ripple both stay within the
            // rounded corners.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .size(60.dp)
                    .background(ExtendedPodiumTheme.colors.greyButtonBackground)
                    .clickable(onClick = remember(share) { { share(ShareType.Other) } }),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_three_dots),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(ExtendedPodiumTheme.colors.invertedBackground)
                )
            }


            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.more),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * One icon button with a caption; the size, clip and clickable order gives a 60dp rounded touch
 * target whose ripple is clipped to the corners.
 */
@Composable
fun ShareAction(iconPainter: Painter, label: String, onClick: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = iconPainter,
            contentDescription = null,
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(16.dp))
                .clickable(onClick = onClick)
        )

        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = label,
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.caption
        )
    }
}

@Preview
@Composable
private fun ShareReviewScreenPreview() {
    val state = ShareReviewViewState(
        imageUrls = listOf("", "", "", ""),
    )

    AppTheme {
        // The back and share callbacks are no-ops, so buttons do nothing in the preview.
        ShareReviewScreen(state, onBackPressed = {}) { _, _ -> }
    }
}
