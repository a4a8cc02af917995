package com.lanvaria.ionicapp410897.data.phones

import kotlinx.coroutines.flow.FlowCollector

/** Collects DND state and updates the Twilio edge when phones are enabled. */
internal class DndStateCollector(
    private val phonesEnabled: Boolean,
    private val repo: PhonesRepo
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!phonesEnabled)
            return
        // The emitted DND value is ignored; any change only triggers an edge update.
        repo.twilioWrapper.updateEdge()
    }
}
