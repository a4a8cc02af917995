/*
 * Holds composable lambdas for the voicemails tab as top-level values, so each is created once and
 * the same instance is reused instead of being rebuilt on every recomposition.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors

/**
 * Created once by voicemailsTabLambda1() on first access; its LazyItemScope receiver means it can
 * only be called inside a lazy list item.
 */
internal val lambda1: @Composable LazyItemScope.() -> Unit = voicemailsTabLambda1()

/**
 * A 20dp info icon with a null contentDescription, which marks it as decorative so accessibility
 * services skip it.
 */
internal val lambda2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_info_circle), contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = PodiumColors.GreyLight
    )
}
