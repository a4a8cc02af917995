/*
 * Error event that shows its message to the user as a long Snackbar on the notes fragment's view.
 * requireView throws if the fragment has no view when it runs.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.notes

import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnError(
    private val errorMessage: String
    ) : FragmentUIEvent<NotesFragment>() {
    
    override fun doExecute(fragment: NotesFragment, navController: NavController) {
        Snackbar.make(fragment.requireView(), errorMessage, Snackbar.LENGTH_LONG).show()
    }
}
