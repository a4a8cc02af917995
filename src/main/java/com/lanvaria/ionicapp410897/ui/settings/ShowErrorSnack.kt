/*
 * Shows the settings screen's referral-link error as a long Snackbar. It runs as a one-off UI
 * event against the fragment.
 */
package com.lanvaria.ionicapp410897.ui.settings

import androidx.navigation.NavController

import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class ShowErrorSnack : FragmentUIEvent<SettingsFragment>() {
    override fun doExecute(fragment: SettingsFragment, navController: NavController) {
        // requireView and requireContext throw IllegalStateException when the fragment has no view
        // or is detached, so this must run while the view exists.
        Snackbar.make(
            fragment.requireView(),
            fragment.requireContext().getString(R.string.error_getting_referral_link),
            Snackbar.LENGTH_LONG
        ).show()
    }
}
