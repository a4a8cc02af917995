/*
 * Singleton text callback that accepts any string and does nothing.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

internal object PodiumComposerStringHandler : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
