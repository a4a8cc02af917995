/*
 * Runs after sign-in. It publishes an automatic or a user-initiated sign-in event on the
 * application bus, then navigates to the conversations list.
 */
package com.lanvaria.ionicapp410897.utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.ApplicationEventBus
import com.lanvaria.ionicapp410897.common.AutoSignInEvent
import com.lanvaria.ionicapp410897.common.UserInitiatedSignInEvent

class LogInEvent(
  private val isAutoSignIn: Boolean,
  private val applicationEventBus: ApplicationEventBus
) : FragmentUIEvent<Fragment>() {
  override fun doExecute(fragment: Fragment, navController: NavController) {
    applicationEventBus.publish(
      if (isAutoSignIn) AutoSignInEvent else UserInitiatedSignInEvent
    )

    // Popping up to main_navigation_xml inclusively leaves no earlier destinations on the back
    // stack.
    navController.safeNavigate(
      R.id.fragmentConversationsList,
      navOptions = NavOptions.Builder().setPopUpTo(
        R.id.main_navigation_xml,
        inclusive = true
      ).build()
    )
  }
}
