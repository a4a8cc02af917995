/*
 * Builds the notes screen's UI events, handing the injected phone intent factory to both
 * call-navigation events, while the back-press event and the error event are created directly, the
 * error carrying the given message.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.notes

import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory
import javax.inject.Inject

class NotesEventFactory @Inject constructor(
    private val phonesIntentFactory: PhonesIntentFactory,
) {
    fun createOnNavigateBackEvent(): OnBackPressedInCreateNote = OnBackPressedInCreateNote()
    fun onError(errorUploading: String): OnError = OnError(errorUploading)
    fun createNavigateToActiveCall(): NavigateToActiveCall = NavigateToActiveCall(phonesIntentFactory)
    fun createNavigateToIncomingCall(): NavigateToIncomingCall = NavigateToIncomingCall(phonesIntentFactory)
}
