/*
 * Wraps the notes state as a callback that replaces its text with each value.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.notes

import androidx.compose.runtime.MutableState

class NotesTextSetter(private val notesText: MutableState<String>) : (String) -> Unit {
    override fun invoke(newText: String) {
        notesText.value = newText
    }
}
