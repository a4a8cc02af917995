/*
 * Closes the menu by clearing showMenu, then reports index 2 to onItemClicked.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import androidx.compose.runtime.MutableState

internal fun TuesdayMenuItemClick(
    onItemClicked: (Int) -> Unit,
    showMenu: MutableState<Boolean>
) {
    showMenu.value = false
    onItemClicked(2)
}
