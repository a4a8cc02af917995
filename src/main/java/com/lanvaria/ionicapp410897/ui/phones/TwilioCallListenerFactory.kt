package com.lanvaria.ionicapp410897.ui.phones

import dagger.assisted.AssistedFactory

/**
 * correlationId becomes the listener's callCorrelationId, binding each listener to one registry
 * entry.
 */
@AssistedFactory
interface TwilioCallListenerFactory {
    /**
     * [correlationId] is used to retrieve the corresponding PodiumConnection
     * from the connection registry in the call state callbacks of the newly created
     * [TwilioCallListener]
     */
    fun create(correlationId: String): TwilioCallListener
}
