/*
 * Sends a block/unblock request for a contact channel to the contacts repository, along with the
 * current location uid.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import com.lanvaria.ionicapp410897.network.NetworkResult

internal suspend fun ContactProfileViewModel.blockOrUnblockContact(
    contactChannelUid: String
): NetworkResult<Boolean> =
    contactsRepo.blockUnblockContact(
        true,
        contactChannelUid,
        locationManager.getCurrentLocationUid()
    )
