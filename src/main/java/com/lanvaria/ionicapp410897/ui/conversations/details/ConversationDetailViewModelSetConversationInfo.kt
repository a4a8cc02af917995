package com.lanvaria.ionicapp410897.ui.conversations.details

import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.network.NetworkResult

import kotlinx.coroutines.flow.update

/**
 * Builds a not-yet-created conversation for the chosen contact and puts it into the view state.
 */
suspend fun ConversationDetailViewModel.setConversationInfo(chosenContact: ContactEntity) {
    // we have a contact but no convo yet, we need to load location info.
    var location: LocationModel? = null
    if (chosenContact.locationUid != null) {
        // A failed lookup is ignored and leaves location null, so the device location below is
        // used instead.
        when (val locationModelResult =
            locationsRepo.findLocation(chosenContact.locationUid!!)) {
            is NetworkResult.Success -> location = locationModelResult.data
            is NetworkResult.Error -> Unit
        }
    }

    // This fallback covers both a contact with no locationUid and a failed lookup.
    if (location == null) {
        location = locationManager.getCurrentLocation()
    }

    // A null id marks the conversation as not yet created. The channel identifier uses the
    // contact's own value first, then phone, then email.
    val newConvo =
        ConversationUiModel(
            name = chosenContact.displayName,
            phoneNumber = chosenContact.phone,
            email = chosenContact.email,
            avatarUrl = chosenContact.avatarImageUrl,
            location = location,
            locationUid = location?.uid,
            assignedUser = viewState.value.conversation.assignedUser,
            channelUniqueIdentifier = chosenContact.channelUniqueIdentifier ?: chosenContact.phone
            ?: chosenContact.email,
            channelType = chosenContact.channelType
        )

    viewState.update { currentState ->
        stateFactory.updateStateWithConversation(currentState, newConvo)
    }
}
