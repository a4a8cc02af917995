/*
 * Records processed Intents so callers can skip repeats; the private set only grows, and
 * membership follows Intent's equals.
 */
package com.lanvaria.ionicapp410897.ui.phones

import android.content.Intent
import javax.inject.Inject

class PhonesActivityHandledIntentCache @Inject constructor() {

    private val handledIntents = LinkedHashSet<Intent>()

    fun markIntentHandled(intent: Intent) {
        handledIntents.add(intent)
    }

    fun hasBeenHandled(intent: Intent) = intent in handledIntents
}
