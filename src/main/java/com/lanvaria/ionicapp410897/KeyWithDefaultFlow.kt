/*
 * Generic flow over any preference type that yields a key's value from each upstream snapshot, or
 * the given default when the key is unset.
 */
package com.lanvaria.ionicapp410897

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class KeyWithDefaultFlow<T>(private val upstream: Flow<Preferences>, private val key: Preferences.Key<T>, private val defaultValue: T?): Flow<T?> {
    override suspend fun collect(collector: FlowCollector<T?>) {
        // Each collect wraps the downstream collector anew with the same key and default.
        upstream.collect(KeyWithDefaultCollector(collector, key, defaultValue))
    }
}
