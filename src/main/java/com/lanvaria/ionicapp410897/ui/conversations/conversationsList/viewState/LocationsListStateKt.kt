package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState

import com.lanvaria.ionicapp410897.domain.LocationModel

fun List<LocationModel>.getAllLocationAddressNames(): String {
    val addressNames = this.map { it.name }

    // Three or more names show the first two then ", ...others"; an empty list gives "".
    return if (this.size > 2) {
        "${addressNames.take(2).joinToString(", ")}, ...others"
    } else {
        addressNames.joinToString(", ")
    }
}
