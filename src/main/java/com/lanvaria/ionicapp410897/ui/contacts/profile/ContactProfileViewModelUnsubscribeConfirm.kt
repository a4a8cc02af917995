/*
 * Asks the contacts repository to unsubscribe the given conversation, adding the current user name
 * and current location uid, and returns its network result unchanged.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import com.lanvaria.ionicapp410897.network.NetworkResult

suspend fun ContactProfileViewModel.unsubscribeConfirmImpl(conversationId: String): NetworkResult<Boolean> =
    contactsRepo.unsubscribeContact(conversationId, currentUserRepo.getUserName(), locationManager.getCurrentLocationUid())
