/*
 * Forwards each preferences snapshot downstream as the Int stored under one key, or null when that
 * key is absent.
 */
package com.lanvaria.ionicapp410897

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

internal class IntKeyCollector(private val collector: FlowCollector<Int?>, private val key: Preferences.Key<Int>): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[key])
    }
}
