/*
 * Holds the wait-list flags, which are mutable vars and false by default.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

data class CallWaitListModel(
    var firstTimeOnWaitList: Boolean = false,
    var isOnWaitList: Boolean = false,
)
