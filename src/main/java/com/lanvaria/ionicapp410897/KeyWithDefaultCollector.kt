/*
 * Forwards the value under one key from each snapshot and substitutes a fixed default when the key
 * is missing.
 */
package com.lanvaria.ionicapp410897

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

internal class KeyWithDefaultCollector<T>(private val collector: FlowCollector<T?>, private val key: Preferences.Key<T>, private val defaultValue: T?): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // For example, an absent key with default 0 emits 0, and a null default emits null.
        collector.emit(value[key] ?: defaultValue)
    }
}
