/*
 * Draws a horizontally scrolling row of text tabs, one for each string in the list, and reports
 * taps through a callback instead of changing the selection itself. The caller owns the selected
 * index and must pass the new value back in before the indicator and the text colours move. The
 * preview below does this with remembered state.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

/**
 * This composable keeps no state. A tap only calls onTabSelected with the tab's position.
 * selectedTabIndex must be a valid index into tabs, because the indicator reads the tab position
 * at that index.
 */
@Composable
fun TransferTabRow(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int = 0,
    onTabSelected: (index: Int) -> Unit,
    tabs: List<String>
) {
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        backgroundColor = PodiumDesignSystem.colors.surface.primary.pageBackground,
        edgePadding = 16.dp,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
            )
        },
        tabs = {
            tabs.forEachIndexed { index, title ->
                val isSelected = selectedTabIndex == index
                // Only the tab whose index equals selectedTabIndex gets the primary body colour.
                // For example, with index 2 in the preview, "Desk Phones" is primary and the other
                // four tabs are secondary.
                val textColor = if (isSelected) {
                    PodiumDesignSystem.colors.text.primary.textBodyPrimary
                } else {
                    PodiumDesignSystem.colors.text.primary.textBodySecondary
                }

                Tab(
                    selected = isSelected,
                    onClick = { onTabSelected(index) },
                    text = {
                        Text(
                            text = title,
                            color = textColor,
                            fontSize = 13.sp,
                            fontWeight = FontWeight(400)
                        )
                    }
                )
            }
        }
    )
}

@Composable
private fun TransferTabRowPreview() {
    // Keeps the selection across recompositions. Writing to it in onTabSelected recomposes the row
    // with the new index, which moves the indicator and updates the colours.
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    val tabs = listOf("Recent", "Team Members", "Desk Phones", "Call Groups", "Phone Numbers")

    AppTheme {
        Box(contentAlignment = Alignment.TopCenter) {
            TransferTabRow(
                modifier = Modifier.fillMaxWidth(),
                selectedTabIndex = selectedTabIndex,
                onTabSelected = { selectedTabIndex = it },
                tabs = tabs
            )
        }
    }
}
