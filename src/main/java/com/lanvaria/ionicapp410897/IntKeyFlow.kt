/*
 * Narrows a flow of preferences snapshots to the Int under one key, handing each snapshot to
 * IntKeyCollector.
 */
package com.lanvaria.ionicapp410897

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IntKeyFlow(private val upstream: Flow<Preferences>, private val key: Preferences.Key<Int>): Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        // Upstream is collected afresh on every collect call.
        upstream.collect(IntKeyCollector(collector, key))
    }
}
