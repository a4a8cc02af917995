/*
 * Tells the user that a flexible app update has finished downloading. It offers a restart action
 * that hands control to the injected update wrapper to finish installing.
 */
package com.lanvaria.ionicapp410897.ui.mainActivity

import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.AppUpdateWrapper
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.ui.MainActivityUIEvent

/**
 * UI event for showing the snackbar for flexible app update completed/downloaded
 */
class ShowAppUpdateDownloadedSnackbarEvent(
    private val appUpdateWrapper: AppUpdateWrapper
) : MainActivityUIEvent() {

    override fun doExecute(
        activity: MainActivity,
        navController: NavController
    ) {
        // LENGTH_INDEFINITE keeps the message up until the user acts on it, dismisses it, or
        // another snackbar replaces it.
        val snackbar =
            Snackbar.make(
                activity,
                activity.binding.mainActivityCoordinator,
                activity.resources.getText(R.string.download_completed),
                Snackbar.LENGTH_INDEFINITE
            )
        // The wrapper is supplied by MainActivityEventFactory when it creates this event.
        snackbar.setAction(R.string.restart) {
            appUpdateWrapper.completeUpdate()
        }
        snackbar.show()
    }
}
