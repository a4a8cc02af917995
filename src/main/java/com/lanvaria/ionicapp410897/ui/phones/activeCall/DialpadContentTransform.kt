/*
 * Chooses the AnimatedContent transition for a Boolean dialpad-visibility state: the new content
 * slides and fades in while the old content slides and fades out. SizeTransform(clip = false) lets
 * content draw outside its bounds while the size animates.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

internal object DialpadContentTransform : Function1<AnimatedContentTransitionScope<Boolean>, ContentTransform> {
    override fun invoke(transition: AnimatedContentTransitionScope<Boolean>): ContentTransform = with(transition) {
        // Opening the dialpad slides content upwards; any other change slides it downwards.
        (if (transition.targetState != transition.initialState && transition.targetState) {
            // With a fullHeight of 600, incoming content starts at y=600 and outgoing content ends
            // at y=-600.
            slideInVertically(initialOffsetY = EnterFromBelowOffset) + fadeIn() togetherWith
                    slideOutVertically(targetOffsetY = ExitToAboveOffset) + fadeOut()
        } else {
            // With a fullHeight of 600, incoming content starts at y=-600 and outgoing content
            // ends at y=600.
            slideInVertically(initialOffsetY = EnterFromAboveOffset) + fadeIn() togetherWith
                    slideOutVertically(targetOffsetY = ExitToBelowOffset) + fadeOut()
        }) using SizeTransform(clip = false)
    }
}
