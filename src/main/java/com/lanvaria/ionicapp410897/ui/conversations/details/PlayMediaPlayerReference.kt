/*
 * Binds ConversationDetailViewModel.playMediaPlayer to one receiver and exposes it as a Function0
 * callback.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PlayMediaPlayerReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ConversationDetailViewModel::class.java,
    "playMediaPlayer",
    "playMediaPlayer()V",
    0
), Function0<kotlin.Unit> {
    /**
     * Delegates directly on every invocation; the reference keeps no playback state.
     */
    override fun invoke() {
        (this.receiver as ConversationDetailViewModel).playMediaPlayer()
    }
}
