/*
 * Renders the lead details screen in Jetpack Compose from a LeadDetailsViewState, choosing between
 * a loading skeleton, an error message and the full content. LeadDetailsScreen owns the app bar
 * and a scrolling column, then hands the state to LeadDetailsContent, which stacks the sender
 * header, the summary, subject and form fields, and the LeadDetails block with clock, location and
 * source rows. The skeleton in LeadDetailsLoading follows the same order of headers and dividers,
 * so the layout holds roughly steady when loading ends. The state is only read here, and the back
 * action is passed straight to the app bar.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.leadDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.SubcomposeAsyncImage
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.ErrorScreen
import com.lanvaria.ionicapp410897.ui.common.LoadingBlock
import com.lanvaria.ionicapp410897.ui.common.LoadingBlocks
import com.lanvaria.ionicapp410897.ui.common.LoadingShimmer
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

/**
 * Top-level entry point; onBackPressed is wired to the close icon of the app bar.
 */
@Composable
fun LeadDetailsScreen(
    state: LeadDetailsViewState,
    onBackPressed: () -> Unit
) {
    Scaffold(
        topBar = {
            PodiumAppBar(
                title = stringResource(R.string.lead_details),
                navigationIconResource = R.drawable.ic_close,
                onBackPressed = onBackPressed
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
            ) {
                // The divider sits outside the scrolling column, so it stays fixed under the app
                // bar while the details scroll.
                Divider(color = PodiumDesignSystem.colors.surface.primary.pageDivider)
                // The whole body scrolls, so long summaries or many form fields never get clipped.
                // Each branch below adds its children to this column.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    Spacer(modifier = Modifier.height(24.dp))
                    // Order matters: isLoading is checked first, so a state with both isLoading
                    // and isError true shows the skeleton, not the error.
                    when {
                        state.isLoading -> {
                            LeadDetailsLoading()
                        }
                        state.isError -> {
                            ErrorScreen(message = stringResource(R.string.error_loading_lead_details))
                        }
                        else -> {
                            LeadDetailsContent(state = state)
                        }
                    }
                }
            }
        }
    )
}

/**
 * ColumnScope extension, so it can only be called inside a Column and adds its children directly
 * to the caller's scrolling column.
 */
@Composable
fun ColumnScope.LeadDetailsContent(state: LeadDetailsViewState) {
    LeadSenderInfo(state)
    // A null summary drops the whole block, header included, but the divider below is always
    // drawn.
    if (state.summary != null) {
        LeadDetail(stringResource(R.string.summary).uppercase(), state.summary)
    }
    Divider(modifier = Modifier.padding(top = 24.dp, bottom = 8.dp))
    if (state.subject != null) {
        LeadDetail(stringResource(R.string.lead_subject).uppercase(), state.subject)
    }
    // Each pair is shown as label and value in list order. LeadDetail uppercases the label, so a
    // key such as "Phone" shows as "PHONE".
    state.fields.forEach { element ->
        LeadDetail(element.first, element.second)
    }
    // The larger bottom padding of 40dp separates the form section from the LeadDetails block.
    Divider(modifier = Modifier.padding(top = 24.dp, bottom = 40.dp))
    LeadDetails(state)
    // Extra space at the end, so the last row can scroll clear of the bottom edge.
    Spacer(modifier = Modifier.height(64.dp))
}

/**
 * Shared label and value block: a 28dp gap, a bold overline title, a 16dp gap, then the body text.
 * The title is uppercased here whether or not the caller already did so.
 */
@Composable
fun ColumnScope.LeadDetail(title: String, description: String) {
    Spacer(modifier = Modifier.height(28.dp))
    Text(
        text = title.uppercase(),
        color = PodiumDesignSystem.colors.text.primary.textLabel,
        style = MaterialTheme.typography.overline.copy(fontWeight = FontWeight.Bold)
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = description,
        color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
        style = MaterialTheme.typography.body2,
    )
}

/**
 * Header row: a 40dp rounded source icon on the left, with the name stacked above the source line
 * to its right.
 */
@Composable
fun LeadSenderInfo(state: LeadDetailsViewState) {
    ConstraintLayout {
        // ConstraintLayout is used so the icon can be centered vertically against the two stacked
        // texts without a nested Row and Column.
        val (iconRef, nameRef, sourceRef) = createRefs()
        SubcomposeAsyncImage(
            model = state.sourceIconUrl,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(10.dp))
                .constrainAs(iconRef) {
                    // Linking the icon to both the top and bottom of the parent centers it
                    // vertically on the height of the text stack.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                },
            error = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(PodiumDesignSystem.colors.surface.sheetAndModals.skeletonLoad)
                )
            }
        )
        Text(
            text = state.name.orEmpty(),
            color = PodiumDesignSystem.colors.text.primary.textHeader,
            style = MaterialTheme.typography.subtitle2,
            modifier = Modifier.constrainAs(nameRef) {
                top.linkTo(parent.top)
                // preferredWrapContent lets the text wrap its content while still obeying the
                // start and end links, so a long name cannot push past the parent edge.
                start.linkTo(iconRef.end, margin = 12.dp)
                end.linkTo(parent.end)
                height = Dimension.preferredWrapContent
                width = Dimension.preferredWrapContent
            }
        )
        // A null source falls back to a generic string; otherwise the source name is formatted
        // into the new_lead_from_x string.
        Text(
            text = if (state.source == null) stringResource(R.string.new_lead_from_other) else stringResource(
                R.string.new_lead_from_x, state.source
            ),
            color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
            style = MaterialTheme.typography.caption,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.constrainAs(sourceRef) {
                // Aligned to the name's start and limited to one line with an ellipsis, so a long
                // source is cut off rather than wrapped.
                top.linkTo(nameRef.bottom, margin = 0.5.dp)
                start.linkTo(nameRef.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                height = Dimension.preferredWrapContent
                width = Dimension.preferredWrapContent
            }
        )
    }
}

/**
 * Metadata section: each row appears only when its value is non-null, so an empty state shows just
 * the header.
 */
@Composable
fun LeadDetails(state: LeadDetailsViewState) {
    Column(modifier = Modifier.padding(horizontal = 6.dp)) {
        // Lead info header
        Text(
            text = stringResource(R.string.lead_details).uppercase(),
            color = PodiumDesignSystem.colors.text.primary.textLabel,
            style = MaterialTheme.typography.overline.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(32.dp))

        // The 28dp spacer is added only after a shown row, so hidden rows leave no gap.
        if (state.formattedTime != null) {
            LeadDetailWithIcon(state.formattedTime) {
                DetailIcon(painter = painterResource(id = R.drawable.ic_clock))
            }
            Spacer(modifier = Modifier.height(28.dp))
        }

        if (state.locationName != null) {
            LeadDetailWithIcon(state.locationName) {
                DetailIcon(painter = painterResource(R.drawable.ic_location))
            }
            Spacer(modifier = Modifier.height(28.dp))
        }

        // The source row uses the remote source icon instead of a drawable, and no spacer follows
        // it because it is the last row.
        if (state.source != null) {
            LeadDetailWithIcon(text = state.source) {
                SubcomposeAsyncImage(
                    model = state.sourceIconUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    error = {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(PodiumDesignSystem.colors.surface.sheetAndModals.skeletonLoad)
                        )
                    }
                )
            }
        }
    }
}

/**
 * Fixed at 20dp, the same size as the source image, so the text in every row starts at the same
 * offset. A null contentDescription marks it as decorative for accessibility services.
 */
@Composable
private fun DetailIcon(painter: Painter) {
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.size(20.dp)
    )
}

/**
 * Slot layout: any composable icon, a 14dp gap, then the text, all centered vertically.
 */
@Composable
fun LeadDetailWithIcon(text: String, icon: @Composable () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon()
        Spacer(modifier = Modifier.width(14.dp))
        Text(
            text = text,
            color = PodiumDesignSystem.colors.text.primary.textLabel,
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * Skeleton that follows the content layout: the sender shimmer, the summary, form and lead details
 * headers, and the same dividers, with loading blocks where the values will appear.
 */
@Composable
fun ColumnScope.LeadDetailsLoading() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Uses the same 40dp size and 10dp corner radius as the real source icon, so the header
        // does not shift once data arrives.
        LoadingShimmer(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(10.dp)),
            loadColor = PodiumDesignSystem.colors.surface.sheetAndModals.skeletonLoad,
            backgroundColor = PodiumDesignSystem.colors.surface.primary.pageBackground
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column { LoadingBlock() }
    }

    Spacer(modifier = Modifier.height(28.dp))
    Text(
        text = stringResource(R.string.summary).uppercase(),
        color = PodiumDesignSystem.colors.text.primary.textLabel,
        style = MaterialTheme.typography.overline.copy(fontWeight = FontWeight.Bold)
    )
    Spacer(modifier = Modifier.height(16.dp))
    LoadingBlock()

    Spacer(modifier = Modifier.height(24.dp))
    Divider()
    Spacer(modifier = Modifier.height(28.dp))

    // The skeleton shows a form header, but the loaded content shows form fields without one.
    Text(
        text = stringResource(R.string.form).uppercase(),
        color = PodiumDesignSystem.colors.text.primary.textLabel,
        style = MaterialTheme.typography.overline.copy(fontWeight = FontWeight.Bold)
    )
    Spacer(modifier = Modifier.height(24.dp))

    // Three groups of blocks stand in for the form fields, because their real number is not known
    // while loading.
    LoadingBlocks()
    Spacer(modifier = Modifier.height(24.dp))
    LoadingBlocks()
    Spacer(modifier = Modifier.height(24.dp))
    LoadingBlocks()

    Spacer(modifier = Modifier.height(24.dp))
    Divider()
    Spacer(modifier = Modifier.height(28.dp))

    Text(
        text = stringResource(R.string.lead_details).uppercase(),
        color = PodiumDesignSystem.colors.text.primary.textLabel,
        style = MaterialTheme.typography.overline.copy(fontWeight = FontWeight.Bold)
    )

    Spacer(modifier = Modifier.height(24.dp))
    LoadingBlocks()
}

/**
 * Design-time preview with a filled state and isLoading false, so the loading branch is not shown.
 */
@Preview
@Composable
private fun LeadDetailsScreenPreview() {
    AppTheme {
        LeadDetailsScreen(
            state = LeadDetailsViewState(
                isLoading = false,
                name = "John Cena",
                source = "Leads.com",
                summary = "This is a summary about the lead with lots of helpful info!",
                subject = "Get er done",
                fields = listOf(
                    "Phone" to "(123)456-789",
                ),
                formattedTime = "December 24, 2024 at 11:59 PM",
                locationName = "Joe's Bar and Grill",
            ),
            onBackPressed = {}
        )
    }
}
