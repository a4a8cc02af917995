/*
 * Tells the user that accepting the terms failed by showing a long snackbar with the error string,
 * leaving them on the terms screen.
 */
package com.lanvaria.ionicapp410897.ui.termsofservice

import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class ShowErrorMessageEvent : FragmentUIEvent<TermsOfServiceFragment>() {
    override fun doExecute(fragment: TermsOfServiceFragment, navController: NavController) {
        // The requireView and requireContext calls throw without a view, which the fragment avoids
        // by observing events only between onStart and onPause.
        Snackbar.make(
            fragment.requireView(),
            fragment.requireContext().getText(R.string.error_accepting_tos),
            Snackbar.LENGTH_LONG
        ).show()
    }
}
