/*
 * Edit step for a preferences transaction that writes value under key; null, empty or
 * whitespace-only values are stored as an empty string.
 */
package com.lanvaria.ionicapp410897

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

private class SaveStringEdit(
    private val key: Preferences.Key<String>,
    private val value: String?
) {
    operator fun invoke(preferences: MutablePreferences) {
        preferences[key] = if (value.isNullOrBlank()) "" else value
    }
}
