/*
 * A UI event which, when executed for the bottom introduction fragment, navigates the supplied
 * NavController to the conversations list destination.
 */
package com.lanvaria.ionicapp410897.ui.ftux.introduction

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnBackPressed : FragmentUIEvent<BottomIntroductionFragment>() {

    override fun doExecute(
        fragment: BottomIntroductionFragment,
        navController: NavController
    ) {
        navController.navigate(R.id.fragmentConversationsList)
    }
}
