package com.lanvaria.ionicapp410897.data.phones

/** Observes DND state changes and updates the Twilio edge when phones are enabled. */
internal suspend fun PhonesRepo.observeDndState(phonesEnabled: Boolean) {
    // This suspends for as long as the DND flow keeps emitting.
    dndPublisher.observableDnDState.collect(DndStateCollector(phonesEnabled, this))
}
