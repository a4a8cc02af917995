package com.lanvaria.ionicapp410897.ui.mainActivity

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.ui.MainActivityUIEvent

/**
 * UI event for navigating to the ExpiredFreeTrial fragment
 * @param isOwner Boolean value indicating if the current user
 * is an owner or admin
 */
class NavigateToExpiredFreeTrialEvent(val isOwner: Boolean) : MainActivityUIEvent() {

    companion object {
        /**
         * Bundle key for the owner flag. The receiving destination must use the same key.
         */
        private const val IS_OWNER_KEY = "isOwner"
    }

    override fun doExecute(
        activity: MainActivity,
        navController: NavController
    ) {
        // No nav options are set, so the screen is pushed onto the current back stack and back
        // returns to the previous destination.
        navController.navigate(
            resId = R.id.fragmentExpiredFreeTrial,
            args = Bundle().apply {
                putBoolean(IS_OWNER_KEY, isOwner)
            }
        )
    }
}
