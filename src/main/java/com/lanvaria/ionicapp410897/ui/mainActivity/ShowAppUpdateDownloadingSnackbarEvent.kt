/*
 * Shows a snackbar on the main activity's coordinator layout saying a flexible app update download
 * has started. It has no action button.
 */
package com.lanvaria.ionicapp410897.ui.mainActivity

import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.ui.MainActivityUIEvent

/**
 * UI event for showing the snackbar for flexible app update downloading
 */
class ShowAppUpdateDownloadingSnackbarEvent : MainActivityUIEvent() {

    override fun doExecute(
        activity: MainActivity,
        navController: NavController
    ) {
        // Indefinite length means it stays until dismissed or replaced, for example by the
        // download-completed snackbar.
        val snackbar =
            Snackbar.make(
                activity,
                activity.binding.mainActivityCoordinator,
                activity.resources.getText(R.string.download_started),
                Snackbar.LENGTH_INDEFINITE
            )
        snackbar.show()
    }
}
