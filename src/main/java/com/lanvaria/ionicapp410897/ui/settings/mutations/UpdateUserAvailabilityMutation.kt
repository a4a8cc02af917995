/*
 * Builds the GraphQL mutation text and its variables for changing the user's availability.
 */
package com.lanvaria.ionicapp410897.ui.settings.mutations

import org.json.JSONObject

object UpdateUserAvailabilityMutation {
    /**
     * The ${"$"} template emits a literal dollar sign, so $input stays a GraphQL variable instead
     * of becoming a Kotlin string template.
     */
    fun get(isAvailable: Boolean): Pair<String, JSONObject> = Pair(
        """mutation UpdateUserAvailabilityAndroid(${"$"}input: UpdateUserAvailabilityInput) {
            updateUserAvailability(input: ${"$"}input) {
                isAvailable
                userUid
            }
        }""",
        JSONObject().put("isAvailable", isAvailable)
    )
}
