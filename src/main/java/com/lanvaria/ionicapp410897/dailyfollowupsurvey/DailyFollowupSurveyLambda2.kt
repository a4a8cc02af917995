/*
 * Composable row content that shows the all-caps submit label as text.
 */
package com.lanvaria.ionicapp410897.dailyfollowupsurvey

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

/**
 * Text color comes from the design system's primary surface container background color.
 */
val DailyFollowupSurveyLambda2: @Composable() (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.submit_all_caps),
        color = PodiumDesignSystem.colors.surface.primary.containerBackground
    )
}
