/*
 * Shows a draggable floating widget for an active call, placed by two Animatable offsets measured
 * from the start-center point of a container that fills the available space. The container writes
 * its window size into state, and that size change snaps the widget to the bottom-end anchor from
 * WidgetAnchorHelper. When the FAB or warning-banner visibility changes, only the vertical offset
 * animates to a newly computed anchor. Drags move both offsets directly, a drag end animates them
 * to the anchor getAnchors returns, and the offset modifier clamps the drawn position to the
 * container and above the nav bar when it is shown.
 */
package com.lanvaria.ionicapp410897.ui.phones.widget

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun ActiveCallWidgetContainer(
    fullName: String?,
    isFabVisible: MutableState<Boolean>,
    isNavBarVisible: MutableState<Boolean>,
    isCallWarningBannerVisible: Boolean,
    onClick: () -> Unit,
) {
    val outerWidgetSize = 90.dp
    val innerWidgetSize = 64.dp
    val density = LocalDensity.current
    val innerWidgetSizePx = with(density) { innerWidgetSize.toPx() }
    // The gap between the outer and inner sizes is split per side, plus 4dp: (90 - 64) / 2 + 4 =
    // 17dp.
    val widgetPadding: Dp = (outerWidgetSize - innerWidgetSize) / 2 + 4.dp
    val widgetPaddingPx = with(density) { widgetPadding.toPx() }
    // This works out to 8dp - 17dp = -9dp, so it is -9px at density 1.
    val leftBoundaryPadding = with(density) { 8.dp.toPx() } - widgetPaddingPx
    val rightBoundaryPadding = with(density) { 24.dp.toPx() }
    val bottomBarHeight = with(density) { 56.dp.toPx() }
    val fabHeight = with(density) { 84.dp.toPx() }
    val callWarningBannerHeight = with(density) { 64.dp.toPx() }
    val bottomMargin = with(density) { 16.dp.toPx() }


    // The starting X is half the right padding, 12dp in px, and is replaced as soon as the size
    // effect below snaps to the bottom-end anchor.
    val offsetX = remember { Animatable(rightBoundaryPadding / 2f) }
    val offsetY = remember { Animatable(0f) }
    val containerWidth = remember { mutableStateOf(0f) }
    val containerHeight = remember { mutableStateOf(0f) }

    val coroutineScope = rememberCoroutineScope()

    // This runs once with the 0x0 size from before layout and again whenever the measured size
    // changes, each time discarding any dragged position. FAB visibility is read when it runs but
    // is not a key.
    LaunchedEffect(containerWidth.value, containerHeight.value) {
        val bottomEndAnchor = WidgetAnchorHelper.getBottomEndAnchor(
            containerWidth.value,
            containerHeight.value,
            rightBoundaryPadding,
            innerWidgetSizePx,
            innerWidgetSizePx,
            bottomMargin,
            fabHeight,
            isFabVisible.value,
            callWarningBannerHeight,
            isCallWarningBannerVisible,
        )
        offsetX.snapTo(bottomEndAnchor.x)
        offsetY.snapTo(bottomEndAnchor.y)
    }
    // This also runs on first composition, and it starts from the current offsets. Only Y
    // animates, so the widget keeps its horizontal place when the FAB or banner appears or
    // disappears.
    LaunchedEffect(isFabVisible.value, isCallWarningBannerVisible) {
        val anchors = WidgetAnchorHelper.getAnchors(
            offsetX.value,
            offsetY.value,
            innerWidgetSizePx,
            innerWidgetSizePx,
            containerWidth.value,
            containerHeight.value,
            0f,
            leftBoundaryPadding,
            rightBoundaryPadding,
            0f,
            bottomMargin,
            fabHeight,
            isFabVisible.value,
            isCallWarningBannerVisible,
            callWarningBannerHeight,
        )
        offsetY.animateTo(anchors.y)
    }

    Box(modifier = Modifier
        .onGloballyPositioned { coordinates ->
            val bounds = coordinates.boundsInWindow()
            // Writing these values restarts the size-keyed effect above.
            containerWidth.value = bounds.width
            containerHeight.value = bounds.height
        },
        contentAlignment = Alignment.CenterStart
    ) {
        Box(
            modifier = Modifier
                // Keep the widget inside the container, above the nav bar when it is shown
                .offset {
                    // Only the drawn value is clamped, to between -widgetPaddingPx and width -
                    // inner - widgetPaddingPx, while the Animatable itself can go past those
                    // limits. Example at density 1 with width 1080: the range is -17 to 999.
                    val offsetXValue =
                        if (offsetX.value <= 0f - widgetPaddingPx) (0f - widgetPaddingPx).roundToInt()
                        else if (offsetX.value >= containerWidth.value - innerWidgetSizePx - widgetPaddingPx) (containerWidth.value - innerWidgetSizePx - widgetPaddingPx).roundToInt()
                        else offsetX.value.roundToInt()
                    // With CenterStart alignment, Y 0 is the vertical center, so the limits are
                    // ±(height/2 - inner/2), and the lower limit moves up by bottomBarHeight while
                    // the nav bar is visible. Example with height 2000 at density 1: the range is
                    // -968 to 968, or -968 to 912 with the nav bar.
                    val offsetYValue =
                        if (offsetY.value <= containerHeight.value / 2f * (-1) + innerWidgetSizePx / 2f) (containerHeight.value / 2f * (-1) + innerWidgetSizePx / 2f).roundToInt()
                        else if (offsetY.value >= if (isNavBarVisible.value) (containerHeight.value / 2f - innerWidgetSizePx / 2f - bottomBarHeight) else (containerHeight.value / 2f - innerWidgetSizePx / 2f)) (if (isNavBarVisible.value) (containerHeight.value / 2f - innerWidgetSizePx / 2f - bottomBarHeight) else (containerHeight.value / 2f - innerWidgetSizePx / 2f)).roundToInt()
                        else offsetY.value.roundToInt()
                    IntOffset(offsetXValue, offsetYValue)
                }
                .pointerInput(Unit) {
                    detectDragGestures(
                        onDragStart = {},
                        onDragEnd = {
                            val anchors = WidgetAnchorHelper.getAnchors(
                                offsetX.value,
                                offsetY.value,
                                innerWidgetSizePx,
                                innerWidgetSizePx,
                                containerWidth.value,
                                containerHeight.value,
                                0f,
                                leftBoundaryPadding,
                                rightBoundaryPadding,
                                0f,
                                bottomMargin,
                                fabHeight,
                                isFabVisible.value,
                                isCallWarningBannerVisible,
                                callWarningBannerHeight,
                            )
                            coroutineScope.launch {
                                // Each axis runs in its own launch so both animations go at the
                                // same time instead of one after the other.
                                offsetX.animateTo(anchors.x)
                            }
                            coroutineScope.launch {
                                offsetY.animateTo(anchors.y)
                            }
                        },
                        onDragCancel = {},
                        onDrag = { change, dragAmount ->
                            change.consume()
                            coroutineScope.launch {
                                // Drag deltas add to the unclamped offsets, so a long drag past an
                                // edge builds up distance the widget must travel back before it
                                // moves on screen.
                                offsetX.snapTo(offsetX.value + dragAmount.x)
                                offsetY.snapTo(offsetY.value + dragAmount.y)
                            }
                        }
                    )
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // Both sizes are passed so the widget draws at the inner size that the offset and
            // anchor math assume.
            ActiveCallWidget(
                fullName,
                outerWidgetSize,
                innerWidgetSize,
                onClick,
            )
        }
    }
}
