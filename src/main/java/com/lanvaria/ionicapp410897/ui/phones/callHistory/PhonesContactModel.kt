/*
 * Immutable contact value; isAnonymous defaults to false when not given.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

data class PhonesContactModel(
    val uid: String,
    val name: String,
    val phoneNumber: String,
    val isAnonymous: Boolean = false
)
