package com.lanvaria.ionicapp410897.ui.reviews

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.ui.util.openCustomChromeTab
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

/**
 * Event to open a URL in a Chrome Custom Tab.
 */
class OpenBrowserEvent(val url: String) : FragmentUIEvent<ReviewsFragment>() {
    override fun doExecute(fragment: ReviewsFragment, navController: NavController) {
        // A detached fragment has no context, and then no tab is opened.
        fragment.context?.let { context ->
            openCustomChromeTab(context, url)
        }
    }
}
