/*
 * Forwards each preferences snapshot downstream as the Long stored under one key, or null when it
 * is absent.
 */
package com.lanvaria.ionicapp410897

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

internal class LongKeyCollector(private val collector: FlowCollector<Long?>, private val key: Preferences.Key<Long>): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[key])
    }
}
