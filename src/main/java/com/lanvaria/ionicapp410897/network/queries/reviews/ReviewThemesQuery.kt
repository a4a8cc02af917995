/*
 * Returns the query text for review reel themes; it takes no variables.
 */
package com.lanvaria.ionicapp410897.network.queries.reviews

object ReviewThemesQuery {
    fun get(): String = """
        query ReviewReelThemes {
            reviewReelThemes
        }
    """.trimIndent()
}
