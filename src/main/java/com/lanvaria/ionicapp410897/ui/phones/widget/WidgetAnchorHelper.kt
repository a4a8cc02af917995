/*
 * Decides where a dragged call widget should snap. getAnchors finds which side of each centre line
 * the widget's centre lies on, picks a corner and computes target coordinates. For bottom corners,
 * y comes from getBottomStartAnchor or getBottomEndAnchor, which lift the widget above a visible
 * action button or warning banner. The y formulas measure from the container's vertical middle, so
 * top targets come out negative and bottom ones positive. The object keeps no state.
 */
package com.lanvaria.ionicapp410897.ui.phones.widget

object WidgetAnchorHelper {
    fun getAnchors(
        offsetX: Float,
        offsetY: Float,
        widgetWidth: Float,
        widgetHeight: Float,
        containerWidth: Float,
        containerHeight: Float,
        verticalCenter: Float,
        leftMargin: Float,
        rightMargin: Float,
        topMargin: Float,
        bottomMargin: Float,
        fabSize: Float,
        isFabVisible: Boolean,
        isCallWarningBannerVisible: Boolean,
        bannerSize: Float
    ): ActiveCallWidgetAnchor {
        // Left and right are judged against half the container width, but top and bottom against
        // the caller-supplied verticalCenter.
        val centerHorizontal = containerWidth / 2f
        val widgetCenterX = offsetX + widgetWidth / 2f
        val widgetCenterY = offsetY + widgetHeight / 2f

        // At the exact centre both isLeft and isRight are false. For example, width 1000, offsetX
        // 400 and widgetWidth 200 give a centre of 500, which counts as a start corner below.
        val isLeft = widgetCenterX < centerHorizontal
        val isRight = widgetCenterX > centerHorizontal
        val isTop = widgetCenterY < verticalCenter

        val position = when {
            isTop && !isRight -> ActiveCallWidgetPosition.TOP_START
            isTop && isRight -> ActiveCallWidgetPosition.TOP_END
            !isTop && !isRight -> ActiveCallWidgetPosition.BOTTOM_START
            else -> ActiveCallWidgetPosition.BOTTOM_END
        }

        val targetX = when {
            // Only the bottom-right target subtracts rightMargin; the top-right target sits flush
            // with the right edge.
            isRight && !isTop -> containerWidth - widgetWidth - rightMargin
            isRight -> containerWidth - widgetWidth
            else -> leftMargin
        }

        val targetY = when {
            isTop -> topMargin - (containerHeight / 2f)
            // Only .y of the returned anchor is used here; x comes from targetX.
            isLeft -> getBottomStartAnchor(
                containerWidth,
                containerHeight,
                rightMargin,
                widgetHeight,
                widgetWidth,
                bottomMargin,
                bannerSize,
                isCallWarningBannerVisible
            ).y
            isRight -> getBottomEndAnchor(
                containerWidth,
                containerHeight,
                rightMargin,
                widgetHeight,
                widgetWidth,
                bottomMargin,
                fabSize,
                isFabVisible,
                bannerSize,
                isCallWarningBannerVisible
            ).y
            else -> {
                // Reached only for a bottom widget centred exactly horizontally; it ignores both
                // the FAB and the banner.
                val margin = bottomMargin * 2f
                containerHeight / 2f - (widgetHeight + margin)
            }
        }

        return ActiveCallWidgetAnchor(x = targetX, y = targetY, position = position)
    }

    fun getBottomEndAnchor(
        containerWidth: Float,
        containerHeight: Float,
        rightMargin: Float,
        widgetHeight: Float,
        widgetWidth: Float,
        bottomMargin: Float,
        fabSize: Float,
        isFabVisible: Boolean,
        bannerSize: Float,
        isBannerVisible: Boolean
    ): ActiveCallWidgetAnchor {
        val margin = bottomMargin * 2f

        // The FAB takes precedence, so the banner is ignored while the FAB is visible. Example:
        // bottomMargin 8 and fabSize 56 give 72; with height 800 and widget height 60, y = 400 -
        // 132 = 268.
        val verticalOffset = when {
            isFabVisible -> fabSize + margin
            isBannerVisible -> bannerSize + margin
            else -> margin
        }

        return ActiveCallWidgetAnchor(
            x = containerWidth - widgetWidth - rightMargin,
            y = containerHeight / 2f - (widgetHeight + verticalOffset),
            position = ActiveCallWidgetPosition.BOTTOM_END
        )
    }

    private fun getBottomStartAnchor(
        containerWidth: Float,
        containerHeight: Float,
        rightMargin: Float,
        widgetHeight: Float,
        widgetWidth: Float,
        bottomMargin: Float,
        bannerSize: Float,
        isCallWarningBannerVisible: Boolean
    ): ActiveCallWidgetAnchor {
        val verticalOffset = if (isCallWarningBannerVisible) {
            bannerSize + bottomMargin * 2f
        } else {
            bottomMargin * 2f
        }

        return ActiveCallWidgetAnchor(
            x = containerWidth - widgetWidth - rightMargin,
            y = containerHeight / 2f - (widgetHeight + verticalOffset),
            position = ActiveCallWidgetPosition.BOTTOM_START
        )
    }
}
