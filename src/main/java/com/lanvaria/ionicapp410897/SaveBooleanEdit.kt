/*
 * Edit step for a preferences transaction that writes a boolean under key, storing false when
 * isChecked is null.
 */
package com.lanvaria.ionicapp410897

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

private class SaveBooleanEdit(private val key: Preferences.Key<Boolean>, private val isChecked: Boolean?) {
    operator fun invoke(preferences: MutablePreferences) {
        preferences[key] = isChecked ?: false
    }
}
