/*
 * Draws a white logo icon centred near the top of a constraint layout, with a row of page
 * indicator bars driven by the pager state. The icon sits 74 dp below the parent's top, with 32 dp
 * margins on both sides. The indicators take their top edge from the icon, so both rows share one
 * vertical anchor.
 */
package com.lanvaria.ionicapp410897.ui.ftux

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun FtuxConstraintLayoutContent(
    pagerState: PagerState
) {
    ConstraintLayout {
        // The refs must exist before constrainAs can link the icon and the indicators to each
        // other and to the parent.
        val (logo, pageIndicators) = createRefs()
        Icon(
            painter = painterResource(id = R.drawable.ic_podium_logo_white),
            contentDescription = null,
            modifier = Modifier.size(32.dp).constrainAs(logo) {
                top.linkTo(parent.top, margin = 74.dp)
                absoluteRight.linkTo(parent.absoluteRight, margin = 32.dp)
                absoluteLeft.linkTo(parent.absoluteLeft, margin = 32.dp)
            },
            tint = ExtendedPodiumTheme.colors.initials
        )
        // For a 360 dp screen, (360 - 104) / 5 gives 51 dp per bar. Integer division drops any
        // remainder, so bar widths round down.
        val screenWidth = LocalConfiguration.current.screenWidthDp
        // Width left after fixed margins, shared across five indicator bars
        val lineWidth = (screenWidth - 104)/5
        // The active bar uses the primary colour and the others the darker background colour.
        // Which bar is active follows the current page in pagerState.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier.constrainAs(pageIndicators) {
                top.linkTo(logo.top)
                absoluteRight.linkTo(parent.absoluteRight)
                absoluteLeft.linkTo(parent.absoluteLeft)
                verticalBias = 1f
            },
            activeColor = MaterialTheme.colors.primary,
            inactiveColor = ExtendedPodiumTheme.colors.darkModeLightBackground,
            indicatorWidth = lineWidth.dp,
            indicatorHeight = 4.dp,
            spacing = 4.dp,
            indicatorShape = RoundedCornerShape(2.dp)
        )
    }
}
