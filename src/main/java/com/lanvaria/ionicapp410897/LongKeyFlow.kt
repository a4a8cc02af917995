/*
 * Narrows a flow of preferences snapshots to the Long under one key through LongKeyCollector.
 */
package com.lanvaria.ionicapp410897

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LongKeyFlow(private val upstream: Flow<Preferences>, private val key: Preferences.Key<Long>): Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        // Every collect call starts its own upstream collection, and missing values arrive as
        // null.
        upstream.collect(LongKeyCollector(collector, key))
    }
}
