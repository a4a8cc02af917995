/*
 * Empty RowScope composable content for slots that must render nothing.
 */
package com.lanvaria.ionicapp410897.dailyfollowupsurvey

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val DailyFollowupSurveyLambda1: @Composable() (RowScope.() -> Unit) = {
    // Intentionally left blank
}
