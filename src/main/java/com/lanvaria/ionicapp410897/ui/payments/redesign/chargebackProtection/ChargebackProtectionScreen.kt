/*
 * Renders a two-step screen about whether items were shipped or delivered: first a question with
 * No and Yes buttons, then, once the view state's showList is true, a checklist of shipping items
 * with a select-all toggle and a Continue button. The composables hold no screen logic of their
 * own. They draw from ChargebackProtectionViewState and report every tap through callbacks, with
 * item taps identified by list index. A truck image animates its size and top padding between the
 * two steps, in step with a crossfade of the content below it. Two previews show the question step
 * in light and night mode.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection

import android.content.res.Configuration
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors

/**
 * Stateless entry point. Which step appears depends only on state.showList, so moving between the
 * question and the list happens only when the caller supplies new state after a callback fires.
 */
@Composable
fun ChargebackProtectionScreen(
    state: ChargebackProtectionViewState,
    onBackPressed: () -> Unit,
    onNoClicked: () -> Unit,
    onYesClicked: () -> Unit,
    onSelectAllClicked: () -> Unit,
    onItemClicked: (Int) -> Unit,
    onContinueClicked: () -> Unit
) {
    Scaffold(topBar = {
        PodiumAppBar(
            title = stringResource(R.string.shipping_and_delivery),
            onBackPressed = onBackPressed
        )
    }, content = { padding ->
        Column(modifier = Modifier
            .padding(padding)
            .fillMaxSize()) {
            Divider(color = ExtendedPodiumTheme.colors.divider)

            // The truck image shrinks and moves up while the item list is shown
            var truckState by remember { mutableStateOf(TruckState.Large) }
            // Reassigned on every recomposition, so truckState always mirrors state.showList, and
            // the remembered holder only keeps the value between frames.
            truckState = if (state.showList) TruckState.Small else TruckState.Large
            // Both animateDp values below read this one transition, so padding and size always
            // start and finish together whenever truckState flips.
            val transition = updateTransition(targetState = truckState, label = "truck animation")
            val topPadding by transition.animateDp(
                transitionSpec = { tween(durationMillis = 600) },
                label = "padding"
            ) { state ->
                when (state) {
                    // Going to the list, the top padding runs from 160 to 32 dp and the size from
                    // 136 to 88 dp over 600 ms, so the image rises 128 dp while shrinking 48 dp.
                    TruckState.Small -> 32.dp
                    TruckState.Large -> 160.dp
                }
            }
            val truckSize by transition.animateDp(
                transitionSpec = { tween(durationMillis = 600) },
                label = "size"
            ) { state ->
                when (state) {
                    TruckState.Small -> 88.dp
                    TruckState.Large -> 136.dp
                }
            }

            // Picks the drawable from the system dark-mode setting at each composition, so it
            // switches with the system theme.
            val truck =
                if (isSystemInDarkTheme()) R.drawable.img_truck_dark
                else R.drawable.img_truck_light

            Image(
                painter = painterResource(id = truck),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = topPadding)
                    .size(truckSize)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Uses the same 600 ms as the truck animation so the crossfade and the resize finish
            // together. The lambda branches on its own showList argument, not state.showList, so
            // the outgoing content keeps drawing its own step while it fades.
            AnimatedContent(
                targetState = state.showList,
                transitionSpec = {
                    fadeIn(animationSpec = tween(durationMillis = 600)) togetherWith
                        fadeOut(animationSpec = tween(durationMillis = 600))
                }
            ) { showList ->
                if (showList) {
                    ChargebackList(
                        items = state.listItems,
                        allSelected = state.allSelected,
                        onSelectAllClicked = onSelectAllClicked,
                        onItemClicked = onItemClicked,
                        onContinueClicked = onContinueClicked
                    )
                } else {
                    ChargebackQuestion(
                        onNoClicked = onNoClicked,
                        onYesClicked = onYesClicked
                    )
                }
            }
        }
    })
}

/**
 * Preview of the question step only, with no-op callbacks.
 */
@Preview
@Composable
fun ChargebackQuestionPreview() {
    // Wrapped in the app theme so the typography and colors resolve as they do in the running app.
    AppTheme {
        ChargebackQuestion(onNoClicked = {}, onYesClicked = {})
    }
}

/**
 * Same preview under night mode, which exercises the dark-theme button colors and borders.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ChargebackQuestionDarkPreview() {
    AppTheme {
        ChargebackQuestion(onNoClicked = {}, onYesClicked = {})
    }
}

/**
 * The outer column fills the height and the text column below takes all space left over, which
 * pushes the button row to the bottom.
 */
@Composable
fun ChargebackQuestion(
    modifier: Modifier = Modifier,
    onNoClicked: () -> Unit,
    onYesClicked: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                modifier = Modifier.padding(horizontal = 32.dp),
                textAlign = TextAlign.Center,
                text = stringResource(R.string.items_shipped_or_delivered),
                style = MaterialTheme.typography.h6
            )
            Text(
                modifier = Modifier.padding(horizontal = 32.dp, vertical = 8.dp),
                textAlign = TextAlign.Center,
                text = stringResource(R.string.customer_will_be_asked_for_address),
                style = MaterialTheme.typography.body1.copy(
                    color = ExtendedPodiumTheme.colors.body2Light
                )
            )
        }
        // Each button links its inner edge to the other button and its outer edge to the parent,
        // which forms a horizontal chain that spaces the two buttons across the width.
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (yes, no) = createRefs()
            // Read here because stringResource is composable and cannot be called inside the
            // semantics blocks below.
            val noText = stringResource(R.string.no)
            val yesText = stringResource(R.string.yes)
            // Light theme gets a thin silver border on a white background. Dark theme gets no
            // border and a darker background. The Yes button repeats the same styling.
            Button(
                onClick = onNoClicked,
                border = if (isSystemInDarkTheme()) null else BorderStroke(
                    0.5.dp,
                    PodiumColors.silverBase
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (isSystemInDarkTheme()) PodiumColors.blackLightest else Color.White
                ),
                modifier = Modifier
                    .semantics {
                        contentDescription = noText
                    }
                    .width(IntrinsicSize.Max)
                    .constrainAs(no) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(yes.start)
                    }
            ) {
                Text(text = stringResource(R.string.no))
            }
            Button(
                onClick = onYesClicked,
                border = if (isSystemInDarkTheme()) null else BorderStroke(
                    0.5.dp,
                    PodiumColors.silverBase
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (isSystemInDarkTheme()) PodiumColors.blackLightest else Color.White
                ),
                modifier = Modifier
                    .semantics {
                        contentDescription = yesText
                    }
                    .width(IntrinsicSize.Max)
                    .constrainAs(yes) {
                        top.linkTo(parent.top)
                        start.linkTo(no.end)
                        end.linkTo(parent.end)
                    }
            ) {
                Text(text = stringResource(R.string.yes))
            }
        }
    }
}

/**
 * The index given to onItemClicked is the item's position in items, so the caller must resolve it
 * against a list in the same order.
 */
@Composable
fun ChargebackList(
    items: List<PaymentRepo.ShippingItemUiModel>,
    allSelected: Boolean,
    onSelectAllClicked: () -> Unit,
    onItemClicked: (Int) -> Unit,
    onContinueClicked: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 32.dp),
            textAlign = TextAlign.Center,
            text = stringResource(R.string.which_items_shipped),
            style = MaterialTheme.typography.h6
        )
        Spacer(Modifier.height(42.dp))
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.items),
                style = MaterialTheme.typography.subtitle2
            )
            val selectAll = stringResource(R.string.select_all)
            // The visible label follows allSelected: it reads as the deselect-all string when
            // everything is checked and the select-all string otherwise, in upper case.
            val selectAllText = stringResource(
                id = if (allSelected) R.string.deselect_all else R.string.select_all
            ).uppercase()
            // Modifier order matters here. clip comes before clickable so the ripple keeps the 4
            // dp rounded corners. padding comes after it so the padded area counts as part of the
            // tap target. animateContentSize smooths the width change when the label switches.
            Text(
                modifier = Modifier
                    .semantics {
                        contentDescription = selectAll
                    }
                    .animateContentSize()
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = onSelectAllClicked)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                text = selectAllText,
                style = MaterialTheme.typography.button.copy(
                    color = MaterialTheme.colors.primary
                )
            )
        }
        Spacer(Modifier.height(8.dp))
        // Weighted so the list scrolls within the space left over and the Continue button below
        // stays on screen with any number of items.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // No key is given, so rows are tracked by position. An empty list simply shows the
            // header and the button.
            itemsIndexed(items = items) { index, item ->
                ShippingItem(item = item) {
                    onItemClicked.invoke(index)
                }
            }
        }
        val continueText = stringResource(R.string.continue_text)
        // fillMaxWidth is applied before padding, so the button is inset 16 dp on each side and
        // sits 48 dp above the bottom edge.
        Button(
            modifier = Modifier
                .semantics {
                    contentDescription = continueText
                }
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 48.dp
                ),
            onClick = onContinueClicked
        ) {
            Text(text = stringResource(R.string.continue_text))
        }
    }
}

/**
 * Tapping the row and toggling the checkbox both call the same onClick. The checkbox ignores the
 * new value it is given and shows only item.isChecked, so nothing changes until the caller
 * supplies an updated item.
 */
@Composable
fun ShippingItem(item: PaymentRepo.ShippingItemUiModel, onClick: () -> Unit) {
    // The item's description is formatted into the select_variable string and used as the
    // accessibility label for both the row and its checkbox.
    val description = stringResource(R.string.select_variable, item.description)
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .semantics {
                contentDescription = description
            }
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Long descriptions are cut to one line with an ellipsis so the checkbox stays at the
        // row's end.
        Text(
            text = item.description,
            style = MaterialTheme.typography.body2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Checkbox(
            checked = item.isChecked,
            onCheckedChange = {
                onClick.invoke()
            },
            modifier = Modifier.semantics {
                contentDescription = description
            },
            colors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.colors.primary
            )
        )
    }
}
