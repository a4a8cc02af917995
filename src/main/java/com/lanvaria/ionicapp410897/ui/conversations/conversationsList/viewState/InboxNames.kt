/*
 * Holds the fixed label for the synthetic All Locations entry.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState

object InboxNames {
    const val All_LOCATIONS = "All Locations"
}
