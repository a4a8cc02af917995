/*
 * Lays out two caller slots in one fixed-height row, with the left slot at the start and the right
 * slot pushed to the end edge. A weighted spacer between them takes the leftover width. Padding
 * shrinks the usable area inside the given height.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun RowWithSpacer(
    leftContent : @Composable RowScope.() -> Unit,
    rightContent : @Composable RowScope.() -> Unit,
    height: Dp = 40.dp,
    paddingValues: PaddingValues = PaddingValues(
        start = 16.dp,
        top = 8.dp,
        end = 8.dp
    )
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .padding(paddingValues = paddingValues),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        leftContent()

        // Weighted children are measured after unweighted ones. This spacer therefore gets only
        // the width both slots leave over, and fillMaxWidth makes it use all of it.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
        )

        rightContent()
    }
}
