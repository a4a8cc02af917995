/*
 * Immutable user record with identity, contact and group fields, plus three flags that default to
 * false.
 */
package com.lanvaria.ionicapp410897.domain

data class UserItem(
    val imgUrl: String?,
    val name: String,
    val phoneNumber: String,
    val uid: String,
    val userGroupUids: Set<String>,
    val handle: String,
    val isSelected: Boolean = false,
    val isLoading: Boolean = false,
    val isAvailableOnMessenger: Boolean = false
)
