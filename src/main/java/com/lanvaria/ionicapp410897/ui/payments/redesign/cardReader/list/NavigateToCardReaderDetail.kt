/*
 * Navigation event that, when run for the card reader list fragment, uses the navigation action to
 * move from the list to the card reader detail screen.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToCardReaderDetail : FragmentUIEvent<CardReaderListFragment>() {

    override fun doExecute(
        fragment: CardReaderListFragment,
        navController: NavController
    ) {
        navController.navigate(R.id.action_fragmentCardReaderList_to_fragmentCardReaderDetail)
    }

}
