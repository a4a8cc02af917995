/*
 * When executed, it closes the fields screen by going back through the hosting activity and leaves
 * the NavController unused.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnSaveClickEvent : FragmentUIEvent<FieldsFragment>() {

    override fun doExecute(fragment: FieldsFragment, navController: NavController) {
        fragment.requireActivity().onBackPressed()
    }
}
