/*
 * Renders one branch of an animated content switch: an error view when the target state is true,
 * otherwise the call's audio player. The player reads its state and anonymity from the captured
 * model on each invocation and gets the call, play and pause actions given at construction.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer

internal class CallDetailsAnimatedContent(
    private val state: CallDetailsModel,
    private val callContact: () -> Unit,
    private val playMedia: () -> Unit,
    private val pauseMedia: () -> Unit
) : Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        targetState: Boolean,
        composer: Composer,
        changed: Int
    ) {
        // targetState is true when the call recording could not be loaded
        if (targetState) {
            CallRecordingError(composer, 0)
        } else {
            CallDetailsAudioPlayer(
                mediaPlayerState = state.mediaState.mediaPlayerState,
                isAnonymous = state.isAnonymous,
                callContact = callContact,
                playMedia = playMedia,
                pauseMedia = pauseMedia,
                composer = composer,
                `$changed` = 0
            )
        }
    }
}
