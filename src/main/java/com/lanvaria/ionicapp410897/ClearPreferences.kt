/*
 * Extension that removes every key from a mutable preferences snapshot.
 */
package com.lanvaria.ionicapp410897

import androidx.datastore.preferences.core.MutablePreferences

public fun MutablePreferences.clearPreferences() {
    clear()
}
