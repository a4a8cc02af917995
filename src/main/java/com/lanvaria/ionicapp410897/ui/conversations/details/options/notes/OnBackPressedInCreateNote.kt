/*
 * Navigation event that pops the current destination off the back stack when it runs for the notes
 * fragment.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.notes

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnBackPressedInCreateNote : FragmentUIEvent<NotesFragment>() {

    override fun doExecute(fragment: NotesFragment, navController: NavController) {
        navController.popBackStack()
    }
}
