/*
 * Builds the GraphQL card-on-file lookup for a contact at a location, paired with an input JSON of
 * contact identifier, contact type and location uid.
 */
package com.lanvaria.ionicapp410897.network.queries.payments

import org.json.JSONObject

object CardOnFileQuery {
    fun get(
        contactIdentifier: String,
        contactType: String,
        locationUid: String
    ): Pair<String, JSONObject> {
        // The result is either a CardOnFile with brand, expiry and last4 details or a NotFound
        // with message and status, so callers must check which type came back.
        val query = """query CardOnFileAndroid(${'$'}input: CardOnFileInput) {
            cardOnFile(input: ${'$'}input) {
                ... on CardOnFile {
                    brand
                    email
                    expMonth
                    expYear
                    expired
                    funding
                    hasActiveRecurringInvoices
                    id
                    isUsedBySubscription
                    last4
                }
    
                ... on NotFound {
                    message
                    status
                }
            }
        }"""
        val inputJson = JSONObject()
            .put("contactIdentifier", contactIdentifier)
            .put("contactType", contactType)
            .put("locationUid", locationUid)

        return Pair(query, inputJson)
    }
}
