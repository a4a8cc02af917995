/*
 * Holds a call's uid, which may be null, and its summary lines.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

data class CallSummaryModel(
    val uid: String?,
    val summary: List<String>
)
