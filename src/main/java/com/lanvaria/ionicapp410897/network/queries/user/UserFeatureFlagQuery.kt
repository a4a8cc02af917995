/*
 * Returns the feature-flag query text, without variables. A UserFeatureFlags result yields only
 * hasViewedBottomNavFtux, while an UnexpectedResponse selects response and status in addition to
 * key, message and title.
 */
package com.lanvaria.ionicapp410897.network.queries.user

object UserFeatureFlagQuery {
    fun get(): String = """
        query UserFeatureFlagsAndroid {
            userFeatureFlags {
                ... on UnexpectedResponse {
                    key
                    message
                    response
                    status
                    title
                }
                
                ... on UserFeatureFlags {
                    hasViewedBottomNavFtux
                }
            }
        }
        """.trimIndent()
}
