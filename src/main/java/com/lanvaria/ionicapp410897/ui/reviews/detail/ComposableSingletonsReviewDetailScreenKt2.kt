/*
 * Draws the template icon at 20dp with no tint argument, so Icon's default tint applies. A null
 * contentDescription leaves it unlabeled for accessibility services.
 */
package com.lanvaria.ionicapp410897.ui.reviews.detail

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R

internal class ComposableSingletonsReviewDetailScreenKt2 {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_template),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
}
