/*
 * Edit step for a preferences transaction that writes an Int under key, storing 0 when value is
 * null.
 */
package com.lanvaria.ionicapp410897

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

private class SaveIntEdit(private val key: Preferences.Key<Int>, private val value: Int?) {
    operator fun invoke(preferences: MutablePreferences) {
        preferences[key] = value ?: 0
    }
}
