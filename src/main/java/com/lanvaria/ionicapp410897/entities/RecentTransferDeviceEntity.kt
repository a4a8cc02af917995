/*
 * Holds one device entry's identity, extension, location, user and display details plus a
 * timestamp; avatar, privacy flag, subtitle and phone number may be null.
 */
package com.lanvaria.ionicapp410897.entities

import com.lanvaria.ionicapp410897.ui.phones.transfer.ItemIconType
import java.util.Date

data class RecentTransferDeviceEntity(
    val uid: String,
    val displayName: String,
    val extension: Int,
    val locationUid: String,
    val userUid: String,
    val locationName: String,
    val itemIconType: ItemIconType,
    val avatarUrl: String?,
    val isPrivate: Boolean?,
    val subtitle: String?,
    val phoneNumber: String?,
    val timestamp: Date
)
