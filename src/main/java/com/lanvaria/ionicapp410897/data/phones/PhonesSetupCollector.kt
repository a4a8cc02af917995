/*
 * Calls repo.setupPhones once for every emitted value; a failure is logged with the value's class
 * name and not rethrown, so collection goes on.
 */
package com.lanvaria.ionicapp410897.data.phones

import kotlinx.coroutines.flow.FlowCollector

class PhonesSetupCollector(private val repo: PhonesRepo) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        try {
            repo.setupPhones()
        } catch (e: Exception) {
            repo.dataDogWrapper.logError(
                "PhonesRepo.initialize", e, mapOf("Event" to value.javaClass.simpleName)
            )
        }
    }
}
