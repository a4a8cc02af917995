/*
 * Maps each emitted Preferences snapshot to the string stored under key, or null when absent.
 */
package com.lanvaria.ionicapp410897

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private class GetStringFlow(upstream: Flow<Preferences>, key: Preferences.Key<String>) :
    Flow<String?> by upstream.map({ preferences -> preferences[key] })
