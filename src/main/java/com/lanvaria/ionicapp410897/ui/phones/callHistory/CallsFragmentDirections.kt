/*
 * Supplies argument-free navigation actions for the call history screen, each wrapping one action
 * id from R.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

/**
 * The private constructor leaves only the companion functions as the way in.
 */
class CallsFragmentDirections private constructor() {
    companion object {
        fun actionVoiceToFreemiumFtux(): NavDirections = ActionOnlyNavDirections(R.id.action_voice_to_freemium_ftux)

        fun actionVoiceToFtuxCarousel(): NavDirections = ActionOnlyNavDirections(R.id.action_voice_to_ftux_carousel)
    }
}
