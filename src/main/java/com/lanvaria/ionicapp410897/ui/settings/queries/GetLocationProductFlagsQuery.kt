/*
 * Returns GraphQL query text for the location's aiAgentEnabled flag; it declares no variables and
 * is returned without trimIndent.
 */
package com.lanvaria.ionicapp410897.ui.settings.queries

object GetLocationProductFlagsQuery {
    fun get(): String {
        return """
            query GetLocationProductFlagsAndroid{
                locationProductFlags {
                    aiAgentEnabled
                }
           }
        """
    }
}
