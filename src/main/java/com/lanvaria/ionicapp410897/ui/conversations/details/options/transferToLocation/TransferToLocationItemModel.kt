/*
 * Holds one row of the location list: its identity, display text, selection flag and loading flag.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.transferToLocation

data class TransferToLocationItemModel(
    val uid: String,
    val title: String,
    val address: String,
    val isSelected: Boolean = false,
    val isLoading: Boolean = false
)
