package com.lanvaria.ionicapp410897.common

/**
 * Where the backend hosts are reached. With the system property "app.backend" set to a server
 * (for example http://localhost:8080), a URL's scheme and host become "<setting>/<host>", e.g.
 * https://link.example becomes http://localhost:8080/link.example/ and wss://realtime.example/socket
 * becomes ws://localhost:8080/realtime.example/socket. Unset, every URL stays as given.
 */
object BackendEndpoint {
    fun url(original: String): String {
        val setting = System.getProperty("app.backend")
        if (setting.isNullOrBlank()) return original
        val afterScheme = original.substringAfter("://")
        val host = afterScheme.substringBefore("/")
        // Retrofit needs a base URL that ends in "/", so an empty path becomes "/".
        val path = afterScheme.substring(host.length).ifEmpty { "/" }
        val base = setting.trimEnd('/')
        val server = if (original.startsWith("ws")) base.replaceFirst("http", "ws") else base
        return "$server/$host$path"
    }
}
