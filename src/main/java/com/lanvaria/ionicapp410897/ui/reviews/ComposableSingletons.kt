/*
 * Holds reusable composable lambdas for the reviews screen. They are built once, when the object
 * is first accessed, and every caller shares the same instances.
 */
package com.lanvaria.ionicapp410897.ui.reviews

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen

object ComposableSingletons {
    object ReviewsScreenKt {
        /**
         * Trophy icon tinted with the current theme's onBackground colour. The null
         * contentDescription leaves it unannounced by accessibility services.
         */
        internal val lambda1: @Composable () -> Unit =
            {
                Icon(
                    painter = painterResource(id = R.drawable.ic_award_trophy_star),
                    contentDescription = null,
                    tint = MaterialTheme.colors.onBackground
                )
            }
        /**
         * Content for a lazy-list item: a loading indicator with 16dp of space above and below.
         */
        internal val lambda2: @Composable LazyItemScope.() -> Unit =
            {
                Spacer(modifier = Modifier.height(16.dp))
                LoadingScreen()
                Spacer(modifier = Modifier.height(16.dp))
            }
        /**
         * Share icon fixed at 22dp, tinted like the trophy icon and also decorative.
         */
        internal val lambda3: @Composable () -> Unit =
            {
                val modifier: Modifier = Modifier.size(22.dp)
                Icon(
                    painter = painterResource(id = R.drawable.ic_share),
                    contentDescription = null,
                    modifier = modifier,
                    tint = MaterialTheme.colors.onBackground
                )
            }
    }
}
