/*
 * Edit step for a preferences transaction that writes a Long under key, storing 0L when value is
 * null.
 */
package com.lanvaria.ionicapp410897

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

private class SaveLongEdit(private val key: Preferences.Key<Long>, private val value: Long?) {
    operator fun invoke(preferences: MutablePreferences) {
        preferences[key] = value ?: 0L
    }
}
