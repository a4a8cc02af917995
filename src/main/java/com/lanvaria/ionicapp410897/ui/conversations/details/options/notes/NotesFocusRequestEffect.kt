/*
 * Moves keyboard focus onto the notes field through the given requester.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.notes

import androidx.compose.ui.focus.FocusRequester

suspend fun NotesFocusRequestEffect(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
