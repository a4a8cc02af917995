/*
 * Search-screen event that shows a short toast with the blank-search error string from the
 * fragment's context; the NavController is not used.
 */
package com.lanvaria.ionicapp410897.ui.search

import android.widget.Toast
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class ShowBlankSearchToastEvent : FragmentUIEvent<SearchFragment>() {
    override fun doExecute(fragment: SearchFragment, navController: NavController) {
        Toast
            .makeText(fragment.requireContext(), R.string.blank_search_error, Toast.LENGTH_SHORT)
            .show()
    }
}
