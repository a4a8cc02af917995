/*
 * Builds Phoenix sockets whose params lambda always returns the map given to create.
 */
package com.lanvaria.ionicapp410897.common

import dagger.Reusable
import javax.inject.Inject
import org.phoenixframework.Socket

@Reusable
class PhoenixSocketFactory @Inject constructor() {
    fun create(url: String, params: Map<String, Any?>): Socket {
        return Socket(url, { params })
    }
}
