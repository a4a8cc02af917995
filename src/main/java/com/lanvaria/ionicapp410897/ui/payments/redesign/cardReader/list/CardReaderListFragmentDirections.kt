/*
 * Wraps the list-to-detail navigation action id in an argument-free NavDirections; the private
 * constructor leaves the companion function as the way to get it.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class CardReaderListFragmentDirections private constructor() {
    companion object {
        fun actionFragmentCardReaderListToFragmentCardReaderDetail(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentCardReaderList_to_fragmentCardReaderDetail)
    }
}
