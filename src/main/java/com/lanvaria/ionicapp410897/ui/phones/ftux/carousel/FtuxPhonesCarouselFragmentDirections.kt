/*
 * Gives the carousel's navigation actions as NavDirections, each wrapping only an action id with
 * no arguments for the NavController to follow. The private constructor leaves the companion
 * functions as the only way to get them.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.carousel

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class FtuxPhonesCarouselFragmentDirections private constructor() {
  public companion object {
    public fun actionCarouselToEnableNotifications(): NavDirections =
        ActionOnlyNavDirections(R.id.action_carousel_to_enable_notifications)

    public fun actionCarouselToEnableMicrophone(): NavDirections =
        ActionOnlyNavDirections(R.id.action_carousel_to_enableMicrophone)

    public fun actionCarouselToIncomingCallQuestionnaire(): NavDirections =
        ActionOnlyNavDirections(R.id.action_carousel_to_incomingCallQuestionnaire)

    public fun actionCarouselToAllSet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_carousel_to_allSet)
  }
}
