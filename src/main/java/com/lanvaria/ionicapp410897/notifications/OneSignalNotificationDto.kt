/*
 * Nullable fields that Gson fills from a push notification's additional-data JSON.
 */
package com.lanvaria.ionicapp410897.notifications

data class OneSignalNotificationDto(
    val screen: String?,
    val locationUid: String?,
    val id: Int?,
    val encryptedBody: String?,
    val encryptedTitle: String?,
    val eventUid: String?
)
