/*
 * Builds a short comma-separated summary of location names for display.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState

import com.lanvaria.ionicapp410897.domain.LocationModel

fun getAllLocationAddressNames(locations: List<LocationModel>?): String {
    val addressNames = locations.orEmpty().map { it.name }

    // More than two names are cut off, e.g. A, B, C gives "A, B, ...others"; a null or empty list
    // gives an empty string.
    return if (addressNames.size > 2) {
        "${addressNames.take(2).joinToString(", ")}, ...others"
    } else {
        addressNames.joinToString(", ")
    }
}
