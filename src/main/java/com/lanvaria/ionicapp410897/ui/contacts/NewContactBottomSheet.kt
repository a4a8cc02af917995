/*
 * Lists two bottom-sheet kinds for the new-contact screen: tags and location.
 */
package com.lanvaria.ionicapp410897.ui.contacts

enum class NewContactBottomSheet {
    TAGS, LOCATION
}
