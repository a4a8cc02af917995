/*
 * Turns each preferences snapshot it receives into the Boolean stored under one key and passes
 * that value downstream.
 */
package com.lanvaria.ionicapp410897

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanKeyCollector(private val collector: FlowCollector<Boolean?>, private val key: Preferences.Key<Boolean>): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key is forwarded as null, with no default applied.
        collector.emit(value[key])
    }
}
