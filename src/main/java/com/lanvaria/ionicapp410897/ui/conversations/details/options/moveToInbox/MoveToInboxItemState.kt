/*
 * One inbox row; only uid is required, and the other fields default to empty or false.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.moveToInbox

data class MoveToInboxItemState(
    val uid: String,
    val title: String = "",
    val isSelected: Boolean = false,
    val isLoading: Boolean = false
)
