package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

import androidx.navigation.NavController
import androidx.navigation.NavOptions

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

/**
 * Navigates from the Setup screen to the card reader list.
 * Note: This NAVIGATION ACTION REMOVES current screen (Setup) from the NavigationStack so the user
 * cannot get back to Setup from Select Reader list.
 */
class NavigateReaderList : FragmentUIEvent<CardReaderSetupFragment>() {
    override fun doExecute(
        fragment: CardReaderSetupFragment,
        navController: NavController,
    ) {
        // No arguments are passed to the list. The pop animations play when the list is later left
        // with Back. If fragmentCardReaderSetup is not on the back stack, popUpTo has no effect.
        navController.navigate(
            R.id.fragmentCardReaderList,
            null,
            NavOptions.Builder()
                .setEnterAnim(R.anim.nav_default_enter_anim)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                .setPopUpTo(R.id.fragmentCardReaderSetup, true)
                .build(),
        )
    }
}
