/*
 * Maps each Preferences snapshot to the raw string stored under key, emitting null when the key is
 * absent.
 */
package com.lanvaria.ionicapp410897

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private class GetStringListFlow(upstream: Flow<Preferences>, key: Preferences.Key<String>) :
    Flow<String?> by upstream.map({ preferences -> preferences[key] })
