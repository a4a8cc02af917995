/*
 * Holds the delete result under the mutation's root field name.
 */
package com.lanvaria.ionicapp410897.network.mutations.scheduledMessages

data class DeleteScheduledMessageResponse(val scheduledMessageDelete: DeleteScheduledMessageResponseData)
