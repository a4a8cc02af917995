/*
 * Supplies the transition for Boolean-keyed AnimatedContent, where incoming content starts one
 * full height below its place and rises in, while outgoing content drops down by its full height.
 * The scope is not read, so both state changes use one transform.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with

@OptIn(ExperimentalAnimationApi::class)
internal object AnimatedContentTransformLambda :
    (AnimatedContentTransitionScope<Boolean>) -> ContentTransform {
    override operator fun invoke(
        eachStateTransitionScope: AnimatedContentTransitionScope<Boolean>
    ): ContentTransform = slideInVertically(
        initialOffsetY = SlideInOffsetLambda,
    ) with slideOutVertically(
        targetOffsetY = SlideOutOffsetLambda,
    )
}
