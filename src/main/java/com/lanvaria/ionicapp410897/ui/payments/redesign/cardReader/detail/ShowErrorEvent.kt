/*
 * One-shot event that shows a given message to the user as a long Snackbar on the detail screen.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.detail

import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class ShowErrorEvent constructor(
    private val errorMsg: String
) : FragmentUIEvent<CardReaderDetailFragment>() {

    override fun doExecute(fragment: CardReaderDetailFragment, navController: NavController) {
        // requireView throws IllegalStateException if the fragment has no view when the event
        // runs.
        Snackbar.make(fragment.requireView(), errorMsg, Snackbar.LENGTH_LONG).show()
    }
}
