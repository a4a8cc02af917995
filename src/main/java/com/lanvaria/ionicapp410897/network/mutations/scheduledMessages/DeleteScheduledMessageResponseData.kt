package com.lanvaria.ionicapp410897.network.mutations.scheduledMessages

/**
 * The scheduledMessageDelete payload: only the uid of the deleted message is selected.
 */
data class DeleteScheduledMessageResponseData(val uid: String)
