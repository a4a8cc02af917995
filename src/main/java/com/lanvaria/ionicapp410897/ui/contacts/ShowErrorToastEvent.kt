/*
 * Fragment event that shows its message as a long toast in the context of a NewContactFragment.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import android.widget.Toast
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class ShowErrorToastEvent(private val message: String): FragmentUIEvent<NewContactFragment>() {

    override fun doExecute(fragment: NewContactFragment, navController: NavController) {
        Toast.makeText(fragment.context, message, Toast.LENGTH_LONG).show()
    }

}
