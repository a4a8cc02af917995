/*
 * Holds navigation actions out of call details, currently one argument-free action leading to the
 * dialer destination.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class CallDetailsFragmentDirections private constructor() {
  companion object {
    public fun actionCallDetailsToDialer(): NavDirections =
        ActionOnlyNavDirections(R.id.action_callDetails_to_dialer)
  }
}
