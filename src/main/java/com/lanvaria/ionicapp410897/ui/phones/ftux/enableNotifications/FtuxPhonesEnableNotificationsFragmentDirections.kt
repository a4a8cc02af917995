/*
 * Supplies the navigation actions that lead away from the enable-notifications step. Each factory
 * returns an ActionOnlyNavDirections built from one action id, so none of the actions carries
 * arguments.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

/**
 * The private constructor means only the companion factories are used, never an instance.
 */
class FtuxPhonesEnableNotificationsFragmentDirections private constructor() {
    companion object {
        fun actionEnableNotificationsToEnableMic(): NavDirections =
            ActionOnlyNavDirections(R.id.action_enableNotifications_to_enableMic)

        fun actionEnableNotificationsToIncomingCallQuestionnaire(): NavDirections =
            ActionOnlyNavDirections(R.id.action_enableNotifications_to_incomingCallQuestionnaire)

        fun actionEnableNotificationsToAllSet(): NavDirections =
            ActionOnlyNavDirections(R.id.action_enableNotifications_to_allSet)

        fun actionEnableNotificationsToCalls(): NavDirections =
            ActionOnlyNavDirections(R.id.action_enableNotifications_to_calls)

        fun actionEnableNotificationsToFreemiumSetup(): NavDirections =
            ActionOnlyNavDirections(R.id.action_enableNotifications_to_freemium_setup)
    }
}
