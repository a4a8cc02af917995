/*
 * Draws the share icon at 24dp, tinted with the theme's onBackground color. Its null
 * contentDescription gives accessibility services no label for it. Calling an instance like a
 * function renders the icon inside any composable.
 */
package com.lanvaria.ionicapp410897.ui.reviews.detail

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R

internal class ComposableSingletonsReviewDetailScreenKt1 {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_share),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.onBackground
        )
    }
}
