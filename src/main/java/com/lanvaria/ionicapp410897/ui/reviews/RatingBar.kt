/*
 * Shows a rating as a centered row of five 19dp icons drawn from one star drawable. Filled and
 * empty stars differ only by tint: the star color resource or the theme's greyLight.
 */
package com.lanvaria.ionicapp410897.ui.reviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun RatingBar(
    rating: Int,
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // Always five stars, counted from 1 so that star i is filled when i is at most the rating.
        for (i in 1..5) {
            // Example: rating 3 colors stars 1 to 3 and greys 4 and 5; the value is not clamped,
            // so 0 or less shows all grey and 5 or more shows all five colored.
            Icon(
                painter = painterResource(id = R.drawable.ic_star_filled),
                contentDescription = "star",
                modifier = Modifier
                    .width(19.dp)
                    .height(19.dp),
                tint = if (i > rating) ExtendedPodiumTheme.colors.greyLight else colorResource(id = R.color.star)
            )
        }
    }
}
