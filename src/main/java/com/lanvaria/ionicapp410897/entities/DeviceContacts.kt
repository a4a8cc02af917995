/*
 * Pairs a contact list with a flag telling whether loading is still underway.
 */
package com.lanvaria.ionicapp410897.entities

data class DeviceContacts(
    val isLoading: Boolean,
    val contacts: List<DeviceContact>,
)
