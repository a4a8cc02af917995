/*
 * Exposes one Boolean preference as its own flow by collecting the upstream snapshots through
 * BooleanKeyCollector.
 */
package com.lanvaria.ionicapp410897

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanKeyFlow(private val upstream: Flow<Preferences>, private val key: Preferences.Key<Boolean>): Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Each collect call subscribes to upstream again and emits null whenever the key is unset.
        upstream.collect(BooleanKeyCollector(collector, key))
    }
}
